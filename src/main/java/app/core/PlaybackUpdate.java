package app.core;

/** A playback info update from the playback thread (media3's PlaybackInfoUpdate): the acks it carries, a discontinuity and the new info. */
public final class PlaybackUpdate {
    public final Object snapshot;
    public final int ackCount;
    public final boolean hasDiscontinuity;
    public final int reason;

    public PlaybackUpdate(PlaybackSnapshot snapshot, int ackCount, boolean hasDiscontinuity, int reason) {
        this.snapshot = snapshot;
        this.ackCount = ackCount;
        this.hasDiscontinuity = hasDiscontinuity;
        this.reason = reason;
    }
}
