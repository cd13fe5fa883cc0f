/*
 * Replays one of three row composables with stored arguments whenever invoked with a Composer; the
 * second argument is ignored. The constructor chosen fixes the mode: item row is 0, styled row is
 * 1 and text row is 2. The three Object fields hold different types per mode, so invoke casts them
 * by mode. Each constructor must therefore store every argument in the slot its mode's branch
 * reads.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeFunctionLambda implements Function2 {

    public final int mode;
    public final boolean firstFlag;
    public final int defaults;
    /**
     * Content item in mode 0, row label in modes 1 and 2.
     */
    public final Object primary;
    /**
     * Modifier state in modes 0 and 1, text string in mode 2.
     */
    public final Object secondary;
    /**
     * Content function in mode 0, text style in modes 1 and 2.
     */
    public final Object tertiary;
    public final Function0 action;
    public final boolean secondFlag;
    public final int changed;

    public ComposeFunctionLambda(ContentItem mediaItem, boolean firstFlag, boolean secondFlag, ComposeState modifier, Function0 action, Function0 content, int changed, int defaults) {
        this.mode = 0;
        this.primary = mediaItem;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.secondary = modifier;
        this.action = action;
        this.changed = changed;
        this.tertiary = content;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        int changed = this.changed;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (mode) {
            case 0: {
                ContentItem item = (ContentItem) primary;
                ComposeState model = (ComposeState) secondary;
                Function0 content = (Function0) tertiary;
                Composer composer = (Composer) obj;
                // Every branch sets the lowest bit of the changed mask before conversion; for
                // example, 6 becomes 7.
                DiscoverOverlay.itemRow(item, this.firstFlag, this.secondFlag, model, this.action, content, composer, BitUtils.updateChangedFlags(changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                String label = (String) primary;
                TextStyle style = (TextStyle) tertiary;
                ComposeState model = (ComposeState) secondary;
                Composer composer = (Composer) obj;
                DiscoverOverlay.styledRow(label, style, model, this.firstFlag, this.secondFlag, this.action, composer, BitUtils.updateChangedFlags(changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                String label = (String) primary;
                String text = (String) secondary;
                TextStyle style = (TextStyle) tertiary;
                Composer composer = (Composer) obj;
                EditorKeyCodes.textRow(label, text, style, this.firstFlag, this.secondFlag, this.action, composer, BitUtils.updateChangedFlags(changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Mode 2: the TextStyle parameter named onClick goes to tertiary and the content string goes
     * to secondary, matching the text-row branch.
     */
    public ComposeFunctionLambda(String tag, String content, TextStyle onClick, boolean isLargeScreen, boolean secondFlag, Function0 logFn, int changed, int defaults) {
        this.mode = 2;
        this.primary = tag;
        this.secondary = content;
        this.tertiary = onClick;
        this.firstFlag = isLargeScreen;
        this.secondFlag = secondFlag;
        this.action = logFn;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Mode 1: the TextStyle goes to tertiary and the modifier goes to secondary, unlike mode 2,
     * where secondary is a String.
     */
    public ComposeFunctionLambda(String tag, TextStyle content, ComposeState modifier, boolean stickyTop, boolean stickyBottom, Function0 value, int changed, int defaults) {
        this.mode = 1;
        this.primary = tag;
        this.tertiary = content;
        this.secondary = modifier;
        this.firstFlag = stickyTop;
        this.secondFlag = stickyBottom;
        this.action = value;
        this.changed = changed;
        this.defaults = defaults;
    }
}
