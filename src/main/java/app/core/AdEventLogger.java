package app.core;

import android.util.Log;

/** Writes the outcome and latency of ad loads to the log. */
public final class AdEventLogger {
    private static final String TAG = "AdEventLogger";

    private AdEventLogger() {
    }

    /** One load result of an ad format from a mediation network; errorCode is -1 when there is none. */
    public static void logResult(String format, int errorCode, String network, boolean success) {
        Log.i(TAG, format + " load " + (success ? "succeeded" : "failed") + " via " + network + ", error code " + errorCode);
    }

    /** How long a load of an ad format took; detail is the error text, or the ad network on success. */
    public static void logLatency(String format, boolean success, long latencyMs, String detail) {
        Log.i(TAG, format + " load " + (success ? "succeeded" : "failed") + " in " + latencyMs + " ms: " + detail);
    }
}
