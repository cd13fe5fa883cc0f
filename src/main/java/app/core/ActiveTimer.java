package app.core;

/**
 * Counts the time during which a condition holds (InterstitialPollJob's play-time timer): each
 * update adds the time since the previous update when the condition held then and holds now.
 */
public final class ActiveTimer {
    /** Time counted and not yet handed over (the poll job takes it and sets it back to 0). */
    public long elapsed;
    private long lastUpdateAt = -1L;
    private boolean lastActive;

    public void update(long now, boolean active) {
        if (active && lastActive && lastUpdateAt >= 0L && now > lastUpdateAt) {
            elapsed += now - lastUpdateAt;
        }
        lastUpdateAt = now;
        lastActive = active;
    }
}
