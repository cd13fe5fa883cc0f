package app.core;

/**
 * One ad group of a {@link PlaybackState} (media3's AdPlaybackState.AdGroup): its time, the count of
 * ads and the media of each ad (null while unknown).
 */
public final class Group {
    public final long time;
    public final int count;
    public final RequestContext[] player;

    public Group(long time, int count, RequestContext[] player) {
        this.time = time;
        this.count = count;
        this.player = player;
    }
}
