package app.core;

/** A player's playback info (media3's PlaybackInfo): timeline, playing period, requested and current position, error. */
public final class PlaybackSnapshot {
    public final PositionHolder timeline;
    public final PeriodId periodId;
    public final long requestedPosition;
    public final long position;
    public final Exception error;

    public PlaybackSnapshot(PositionHolder timeline, PeriodId periodId, long requestedPosition, long position, Exception error) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPosition = requestedPosition;
        this.position = position;
        this.error = error;
    }
}
