/*
 * Fills a list builder with three chip items in order, each a ComposableBlock with its own key.
 * The first is a Details button whose ItemAction (kind 3) logs a details event and puts the item's
 * content into selectedTitle. The second hands the favourite chip to FavoriteButtonContent. The
 * third reads the JSON config each time it composes, shows Share unless the config sets
 * sharingEnabled to false, and always shows More, whose StateAction works on detailsVisible.
 */
package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/** The chip row of a Discover page on a large screen: Details, Favourite (FavoriteButtonContent), Share (when the config allows it) and More. */
public final class ItemMenuContent implements Function1 {
    public final FeedItem item;
    public final ResourceProvider strings;
    public final FeedItem boundItem;
    public final DiscoverRepository store;
    /**
     * context and contentVersion are used here only as arguments to FavoriteButtonContent.
     */
    public final Context context;
    public final MutableIntState contentVersion;
    public final MutableState feed;
    public final MutableIntState previewIndex;
    public final MutableState selectedTitle;
    public final MutableState config;
    public final MutableState descriptionItem;
    public final MutableState detailsVisible;

    public ItemMenuContent(FeedItem item, ResourceProvider strings, FeedItem boundItem, DiscoverRepository store, Context context,
            MutableIntState contentVersion, MutableState feed, MutableIntState previewIndex, MutableState selectedTitle, MutableState config,
            MutableState descriptionItem, MutableState detailsVisible) {
        this.item = item;
        this.strings = strings;
        this.boundItem = boundItem;
        this.store = store;
        this.context = context;
        this.contentVersion = contentVersion;
        this.feed = feed;
        this.previewIndex = previewIndex;
        this.selectedTitle = selectedTitle;
        this.config = config;
        this.descriptionItem = descriptionItem;
        this.detailsVisible = detailsVisible;
    }

    @Override
    public Object invoke(Object scope) {
        ListContentBuilder.item((ListContentBuilder) scope, new ComposableBlock(-1530123470, (kotlin.jvm.functions.Function3) (slot, c, changed) -> {
            Composer composer = (Composer) c;
            OverlayNodes.button(composer, strings.getString("discover_details"),
                    new ItemAction(item, selectedTitle, boundItem, store, feed, previewIndex, 3));
            return kotlin.Unit.INSTANCE;
        }, false));
        ListContentBuilder.item((ListContentBuilder) scope, new ComposableBlock(-1530123471,
                new FavoriteButtonContent(item, strings, boundItem, store, context, contentVersion, feed, previewIndex), false));
        ListContentBuilder.item((ListContentBuilder) scope, new ComposableBlock(-1530123472, (kotlin.jvm.functions.Function3) (slot, c, changed) -> {
            Composer composer = (Composer) c;
            // config must hold a JSONObject, since the cast throws on any other value. A missing
            // sharingEnabled counts as true, so Share shows by default.
            if (((JSONObject) config.getValue()).optBoolean("sharingEnabled", true)) {
                OverlayNodes.button(composer, strings.getString("discover_share"),
                        new ItemAction(item, boundItem, store, feed, previewIndex, descriptionItem, 4));
            }
            OverlayNodes.button(composer, strings.getString("discover_more"), new StateAction(detailsVisible, 10));
            return kotlin.Unit.INSTANCE;
        }, false));
        return kotlin.Unit.INSTANCE;
    }
}
