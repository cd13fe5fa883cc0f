package app.core;

/** The "more" icon, built once by the page that shows it first. */
public final class MoreIcons {
    public static IconVector moreIcon;

    private MoreIcons() {
    }
}
