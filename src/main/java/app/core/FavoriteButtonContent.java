package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.core.au1;
import app.core.bc3;
import app.core.dk2;
import app.core.le5;
import app.core.sh0;

/**
 * Content lambda for the favorites button, invoked with a scope, a composer and change flags.
 */
public final class FavoriteButtonContent implements Function3 {
    public final DiscoverRepository callbacks;
    public final Context context;
    public final Counter2 favoriteStore;
    public final FeedItem itemState;
    public final FeedItem queueState;
    public final ActivationBatch resources;
    public final bc3 settings;
    public final Counter2 userStore;

    public FavoriteButtonContent(FeedItem feedItem, ActivationBatch activationBatch, FeedItem feedItem2, DiscoverRepository discoverRepository, Context context, Counter2 counter2, bc3 mutableState, Counter2 counter22) {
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
        dk2 scope = (dk2) obj;
        au1 composer = (au1) obj2;
        int intValue = (Integer) obj3;
        scope.getClass();
        // Content is built only when S(...) returns true; otherwise V() is called.
        if (composer.S(intValue & 1, (intValue & 17) != 16)) {
            Object rememberedValue2 = composer.P();
            Object obj4 = sh0.a;
            // The store is created only while the slot still holds the sh0.a marker, then reused
            // on later passes.
            if (rememberedValue2 == obj4) {
                rememberedValue2 = new FavoritesStore(this.context);
                composer.k0(rememberedValue2);
            }
            FavoritesStore favoritesStore = (FavoritesStore) rememberedValue2;
            String str = contentItem.id;
            Counter2 counter2 = this.favoriteStore;
            // Reading the counter's version makes the favorite lookup run again whenever the
            // counter changes, not only when the id changes.
            int version = counter2.get();
            changed = composer.f(str) | composer.d(version);
            Object rememberedValue3 = composer.P();
            if (changed || rememberedValue3 == obj4) {
                rememberedValue3 = Boolean.valueOf(favoritesStore.containsKey(contentItem.source, contentItem.id));
                composer.k0(rememberedValue3);
            }
            boolean booleanValue = ((Boolean) rememberedValue3).booleanValue();
            // Filled heart when the item is a favorite, outlined heart otherwise
            String string = (booleanValue ? "\u2665 " : "\u2661 ").concat(this.resources.getString("favorites"));
            // The toggle action is rebuilt when any captured object or the current favorite flag
            // changes, so it does not act on a stale flag.
            changed2 = composer.h(favoritesStore) | composer.h(feedItem);
            FeedItem feedItem2 = this.queueState;
            changed2 = changed2 | composer.h(feedItem2);
            DiscoverRepository discoverRepository = this.callbacks;
            boolean changed3 = changed2 | composer.h(discoverRepository) | composer.g(booleanValue);
            Counter2 counter22 = this.userStore;
            Object rememberedValue4 = composer.P();
            if (changed3 || rememberedValue4 == obj4) {
                FavoriteToggleAction toggleAction = new FavoriteToggleAction(favoritesStore, feedItem, booleanValue, counter2, feedItem2, discoverRepository, this.settings, counter22, 0);
                composer.k0(toggleAction);
                rememberedValue4 = toggleAction;
            }
            DiscoverScreen.ActionButton(string, null, (Function0) rememberedValue4, composer, 0, 2);
        } else {
            composer.V();
        }
        return le5.a;
    }
}
