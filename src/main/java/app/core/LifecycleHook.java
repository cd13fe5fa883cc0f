package app.core;

/** Takes the session that breadcrumbs are written to (Crashlytics' BreadcrumbSource). */
public interface LifecycleHook {
    void setSession(AnalyticsSession session);
}
