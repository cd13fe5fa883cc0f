/*
 * Renders the favorites action button inside a composable slot and wires its click to a favorite
 * toggle. On each executed pass it keeps one remembered FavoritesChecker per slot. It recomputes
 * whether the current item is a favorite only when the item id or the favoriteStore counter value
 * changes, so that counter works as a version key for the cached lookup. The label joins a heart
 * glyph with the string resources returns for "favorites". The click handler, a
 * FavoriteToggleAction, is rebuilt only when a captured instance or the favorite flag changes, so
 * later passes reuse the same action.
 */
package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FavoriteButtonContent implements Function3 {
    public final DiscoverRepository callbacks;
    public final Context context;
    public final MutableIntState favoriteStore;
    public final FeedItem itemState;
    public final FeedItem queueState;
    public final ActivationBatch resources;
    public final MutableState settings;
    public final MutableIntState userStore;

    public FavoriteButtonContent(FeedItem feedItem, ActivationBatch activationBatch, FeedItem feedItem2, DiscoverRepository discoverRepository, Context context, MutableIntState counter2, MutableState mutableState, MutableIntState counter22) {
        this.itemState = feedItem;
        this.resources = activationBatch;
        this.queueState = feedItem2;
        this.callbacks = discoverRepository;
        this.context = context;
        this.favoriteStore = counter2;
        this.settings = mutableState;
        this.userStore = counter22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean changed;
        boolean changed2;
        FeedItem feedItem = this.itemState;
        ContentItem contentItem = feedItem.content;
        SlotScope scope = (SlotScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        scope.getClass();
        // With flags 16 the second argument is false (bit 4 set, bit 0 clear); with 17 or 0 it is
        // true.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            Object rememberedValue2 = composer.rememberedValue();
            Object obj4 = ComposerEmpty.marker;
            // The store is created only while the slot still holds the ComposerEmpty.marker, then reused
            // on later passes.
            if (rememberedValue2 == obj4) {
                rememberedValue2 = new FavoritesChecker(this.context);
                composer.updateRememberedValue(rememberedValue2);
            }
            FavoritesChecker favoritesStore = (FavoritesChecker) rememberedValue2;
            String str = contentItem.id;
            MutableIntState counter2 = this.favoriteStore;
            int version = counter2.getIntValue();
            // Bitwise | instead of || makes both changed() calls run on every pass, which keeps
            // the composer's comparison slots in the same order.
            changed = composer.changed(str) | composer.changed(version);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed || rememberedValue3 == obj4) {
                // The lookup uses the content type and key, while only the id and version decide
                // when it reruns.
                rememberedValue3 = Boolean.valueOf(favoritesStore.containsKey(contentItem.type, contentItem.key));
                composer.updateRememberedValue(rememberedValue3);
            }
            boolean booleanValue = ((Boolean) rememberedValue3).booleanValue();
            // Filled heart when the item is a favorite, outlined heart otherwise
            String string = (booleanValue ? "\u2665 " : "\u2661 ").concat(this.resources.getString("favorites"));
            // Each captured object is compared by instance, and the favorite flag by value; any
            // difference replaces the remembered action.
            changed2 = composer.changedInstance(favoritesStore) | composer.changedInstance(feedItem);
            FeedItem feedItem2 = this.queueState;
            changed2 = changed2 | composer.changedInstance(feedItem2);
            DiscoverRepository discoverRepository = this.callbacks;
            boolean changed3 = changed2 | composer.changedInstance(discoverRepository) | composer.changed(booleanValue);
            MutableIntState counter22 = this.userStore;
            Object rememberedValue4 = composer.rememberedValue();
            if (changed3 || rememberedValue4 == obj4) {
                FavoriteToggleAction toggleAction = new FavoriteToggleAction(favoritesStore, feedItem, booleanValue, counter2, feedItem2, discoverRepository, this.settings, counter22, 0);
                composer.updateRememberedValue(toggleAction);
                rememberedValue4 = toggleAction;
            }
            // The label goes first, null second, then the remembered click action; 0 and 2 are
            // passed through to ActionButton unchanged.
            DiscoverScreen.ActionButton(string, null, (Function0) rememberedValue4, composer, 0, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
