package app.core;

/** The composer's key hash and the "for you" icon under the name Discover calls. */
public final class ModifierActions {
    private ModifierActions() {
    }

    public static long keyHashOf(Composer composer) {
        return composer.compoundKeyHash;
    }

    /** The icon of the personal feed (Icons.Filled.AutoAwesome). */
    public static IconVector forYouIcon() {
        return new IconVector("\u2728");
    }
}
