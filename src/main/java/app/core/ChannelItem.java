package app.core;

/** A channel as a tile shows it: title, subtitle, tag line, bundled logo name and remote image URL. */
public final class ChannelItem {
    public final String title;
    public final String subtitle;
    public final String tag;
    /** The name of a bundled drawable with the channel's logo. */
    public final String logoName;
    public final String imageUrl;

    public ChannelItem(String title, String subtitle, String tag, String logoName, String imageUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.tag = tag;
        this.logoName = logoName;
        this.imageUrl = imageUrl;
    }
}
