package app.core;

import android.os.Bundle;

/** Hears analytics events (Crashlytics' AnalyticsEventReceiver). */
public interface LifecycleCallback {
    void logEvent(Bundle params, String name);
}
