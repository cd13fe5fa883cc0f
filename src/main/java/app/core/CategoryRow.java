/*
 * Draws one of three category tiles inside a row, chosen by the index fixed at construction. Each
 * branch gets a label from stringResolver, reads the tile's count from the positions map, and
 * wraps onClick in a remembered EventInvoker. It then calls KeyNavigation.CategoryTile with a key,
 * an icon, the shared selected flag and the composer. The click wrapper is reused across
 * recompositions until onClick changes. When the composer reports nothing to redo, the branch
 * skips its group and returns only Unit.
 */
package app.core;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * All fields are fixed in the constructor; index only picks the branch, while the other four feed
 * whichever tile is drawn.
 */
public final class CategoryRow implements Function3 {
    public final int index;
    public final ActivationBatch stringResolver;
    public final Map positions;
    public final boolean selected;
    public final Function1 onClick;

    public CategoryRow(ActivationBatch stringResolver, Map positions, boolean selected, Function1 onClick,
            int index) {
        this.index = index;
        this.stringResolver = stringResolver;
        this.positions = positions;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        Object empty = ComposerEmpty.EMPTY;
        // Count shown when positions has no entry for a tile's key, so a map without "sports"
        // gives the sports tile a count of 0.
        int fallback = 0;
        Function1 onClick = this.onClick;
        Map positions = this.positions;
        ActivationBatch stringResolver = this.stringResolver;
        // Index 0 draws the sports tile and 1 the arabic tile; every other value, negative or
        // large, falls to the default kids tile.
        switch (index) {
            case 0:
                {
                    RowScope rowScope = (RowScope) scope;
                    Composer composer = (Composer) composerObj;
                    int flags = (Integer) changedObj;
                    // Only dereferences the scope, so a null scope throws NullPointerException
                    // here; the scope is not used otherwise.
                    rowScope.getClass();
                    // The second argument is false only when, of bits 0 and 4, just bit 4 is set
                    // (flags & 0x11 == 16, as for flags 16 or 48); shouldExecute weighs it with
                    // bit 0 to choose between drawing and skipping.
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        String label = stringResolver.getString("category_sports");
                        Integer count = (Integer) positions.get("sports");
                        // A missing or null map value falls back to 0; a present Integer is
                        // unboxed as it is.
                        int countValue = count != null ? count.intValue() : fallback;
                        boolean changed = composer.changed(onClick);
                        Object value = composer.rememberedValue();
                        // The wrapper is rebuilt only when onClick differs from the last
                        // composition or the slot still holds the empty marker, so repeated draws
                        // with the same callback keep one EventInvoker.
                        if (changed || value == empty) {
                            value = new EventInvoker(onClick, 11);
                            composer.updateRememberedValue(value);
                        }
                        Function0 action = (Function0) value;
                        KeyNavigation.CategoryTile("sports", label, countValue,
                                com.ixroro.dijlatv.R.drawable.hero_sports, selected, action, composer, 6);
                    } else {
                        // Leaves the group's earlier output in place without resolving strings or
                        // reading positions.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    RowScope rowScope = (RowScope) scope;
                    Composer composer = (Composer) composerObj;
                    int flags = (Integer) changedObj;
                    rowScope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        // The arabic tile takes its label from a collection_ key but reads its
                        // count under the plain "arabic" key.
                        String label = stringResolver.getString("collection_arabic");
                        Integer count = (Integer) positions.get("arabic");
                        int countValue = count != null ? count.intValue() : fallback;
                        boolean changed = composer.changed(onClick);
                        Object value = composer.rememberedValue();
                        if (changed || value == empty) {
                            value = new EventInvoker(onClick, 3);
                            composer.updateRememberedValue(value);
                        }
                        Function0 action = (Function0) value;
                        KeyNavigation.CategoryTile("arabic", label, countValue,
                                com.ixroro.dijlatv.R.drawable.hero_all, selected, action, composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    RowScope rowScope = (RowScope) scope;
                    Composer composer = (Composer) composerObj;
                    int flags = (Integer) changedObj;
                    rowScope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        String label = stringResolver.getString("category_kids");
                        // The kids tile reads its count under albasha_kids, the same string it
                        // passes as the tile key.
                        Integer count = (Integer) positions.get("albasha_kids");
                        int countValue = count != null ? count.intValue() : fallback;
                        boolean changed = composer.changed(onClick);
                        Object value = composer.rememberedValue();
                        if (changed || value == empty) {
                            value = new EventInvoker(onClick, 8);
                            composer.updateRememberedValue(value);
                        }
                        Function0 action = (Function0) value;
                        KeyNavigation.CategoryTile("albasha_kids", label, countValue,
                                com.ixroro.dijlatv.R.drawable.hero_recent, selected, action, composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
