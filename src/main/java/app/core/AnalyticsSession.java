package app.core;

/** Takes breadcrumbs into a crash-reporting session (Crashlytics' BreadcrumbHandler). */
public final class AnalyticsSession {
    public final SessionState state;

    public AnalyticsSession(SessionState state) {
        this.state = state;
    }
}
