/*
 * A click callback that flips a title's favourite state, bumps the shared content version, then
 * logs a preview event named after the state the title had before the click.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/** A Discover page's Favourite: the title enters or leaves the favourites (recorded), and the page reads them again. */
public final class FavoriteToggleAction implements Function0 {
    public final FavoritesChecker favorites;
    public final FeedItem item;
    public final boolean isFavorite;
    public final MutableIntState contentVersion;
    public final DiscoverRepository store;
    public final MutableState feed;
    public final MutableIntState previewIndex;

    public FavoriteToggleAction(FavoritesChecker favorites, FeedItem item, boolean isFavorite, MutableIntState contentVersion,
            FeedItem boundItem, DiscoverRepository store, MutableState feed, MutableIntState previewIndex, int kind) {
        this.favorites = favorites;
        this.item = item;
        this.isFavorite = isFavorite;
        this.contentVersion = contentVersion;
        this.store = store;
        this.feed = feed;
        this.previewIndex = previewIndex;
    }

    @Override
    public Object invoke() {
        favorites.toggleFavorite(item.content);
        // Incrementing rather than setting gives a new value on every click, so state readers of
        // contentVersion always see a change.
        contentVersion.setIntValue(contentVersion.getIntValue() + 1);
        // isFavorite is the state captured when the action was built, so the logged name is the
        // opposite: true logs "unfavorite".
        DiscoverScreen.logPreviewEvent(null, store, feed, previewIndex, isFavorite ? "unfavorite" : "favorite", item, 0L, 0x40);
        return kotlin.Unit.INSTANCE;
    }
}
