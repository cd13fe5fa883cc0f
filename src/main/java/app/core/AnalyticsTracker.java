package app.core;

/** Whether a full-screen ad of the player shows; while one does, play time does not count toward ads. */
public final class AnalyticsTracker {
    public boolean isShowing;
}
