package app.core;

/**
 * The strip under the home's content that MediaPlayerScreen adds when its showOverlay flag is set
 * (called with both arguments left at their defaults). What the strip holds is not known from the
 * code; the root passes showOverlay false, and the strip emits nothing.
 */
public final class HomeOverlay {
    private HomeOverlay() {
    }

    public static void Overlay(Modifier modifier, Object content, Composer composer, int changed) {
        composer.startRestartGroup(-1335471466);
        composer.endRestartGroup();
    }
}
