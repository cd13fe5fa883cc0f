package app.core;

/** The details icon (Icons.Rounded.Info). */
public final class InfoIcons {
    private InfoIcons() {
    }

    public static IconVector info() {
        return new IconVector("\u2139");
    }
}
