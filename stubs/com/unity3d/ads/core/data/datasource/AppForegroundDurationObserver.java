// Stands in for the Unity Ads SDK class com.unity3d.ads.core.data.datasource.AppForegroundDurationObserver.
package com.unity3d.ads.core.data.datasource;

/** Measures how long the app has been in the foreground. */
public final class AppForegroundDurationObserver {
    private static final long STARTED = android.os.SystemClock.elapsedRealtime();

    private AppForegroundDurationObserver() {
    }

    /** Milliseconds since the observer started. */
    public static Long a() {
        return android.os.SystemClock.elapsedRealtime() - STARTED;
    }

    /** The elapsed-realtime clock reading when the observer started. */
    public static Long b() {
        return STARTED;
    }
}
