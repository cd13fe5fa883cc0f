package app.core;

/** A saved watch position of a catalog title (with the season and episode for series), and when it was saved. */
public final class PlaybackProgress {
    public final ContentItem item;
    public final Integer season;
    public final Integer episode;
    public final long positionMs;
    public final long durationMs;
    public final long updatedAtMs;

    public PlaybackProgress(ContentItem item, Integer season, Integer episode, long positionMs, long durationMs,
            long updatedAtMs) {
        this.item = item;
        this.season = season;
        this.episode = episode;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.updatedAtMs = updatedAtMs;
    }

    /** The watched share, 0 to 1; 0 when the duration is unknown. */
    public final float progressFraction() {
        if (durationMs <= 0L) {
            return 0f;
        }
        float fraction = (float) positionMs / (float) durationMs;
        return Math.max(0f, Math.min(1f, fraction));
    }

    /** The saved position and duration and the watched share under the names the playback loader reads. */
    public final long getPosition() {
        return positionMs;
    }

    public final long getDuration() {
        return durationMs;
    }

    public final float watchedFraction() {
        return progressFraction();
    }

    public final long getUpdatedAt() {
        return updatedAtMs;
    }
}
