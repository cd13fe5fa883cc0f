package app.core;

/** The media id, title and subtitle of what is playing, as the media session shows it. */
public final class MediaInfo {
    public final String mediaId;
    public final String title;
    public final String subtitle;

    public MediaInfo(String mediaId, String title, String subtitle) {
        this.mediaId = mediaId;
        this.title = title;
        this.subtitle = subtitle;
    }
}
