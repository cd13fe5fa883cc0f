package app.core;

/** An ad chapter in the player: its id, the ad tag URL and the correlator appended to that URL. */
public final class ChapterInfo {
    public final long id;
    public final String adTagUrl;
    public final long correlator;

    public ChapterInfo(long id, String adTagUrl, long correlator) {
        this.id = id;
        this.adTagUrl = adTagUrl;
        this.correlator = correlator;
    }
}
