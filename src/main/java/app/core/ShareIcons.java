package app.core;

/** The share icon, built once by the page that shows it first. */
public final class ShareIcons {
    public static IconVector shareIcon;

    private ShareIcons() {
    }
}
