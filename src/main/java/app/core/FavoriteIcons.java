package app.core;

/** The favourite icon of a title in the favourites (Icons.Rounded.Favorite). */
public final class FavoriteIcons {
    private FavoriteIcons() {
    }

    public static IconVector filled() {
        return new IconVector("\u2665");
    }
}
