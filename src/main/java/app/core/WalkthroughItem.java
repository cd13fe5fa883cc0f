package app.core;

/** One card of the walkthrough: its badge (an icon or a short word), its subtitle and its caption. */
public final class WalkthroughItem {
    public final String title;
    public final String subtitle;
    public final String caption;

    public WalkthroughItem(String title, String subtitle, String caption) {
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
    }
}
