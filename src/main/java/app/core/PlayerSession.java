package app.core;

/** A playback session: the analytics collector that hears its events. */
public final class PlayerSession {
    public final AnalyticsDispatcher analytics;

    public PlayerSession(AnalyticsDispatcher analytics) {
        this.analytics = analytics;
    }
}
