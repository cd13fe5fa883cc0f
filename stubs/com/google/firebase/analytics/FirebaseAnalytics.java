// Stands in for the Firebase Analytics SDK's com.google.firebase.analytics.FirebaseAnalytics (only the members the built files call).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import app.core.AnalyticsDispatcher;

/**
 * The app's analytics entry point: one instance per process. Events and user properties are kept
 * by the dispatcher's MeasurementService ({@code a.measurementService}), where code can read them
 * back.
 */
public final class FirebaseAnalytics {
    private static volatile FirebaseAnalytics instance;

    /** The internal dispatcher that runs the SDK's tasks (the SDK's obfuscated field {@code a}). */
    public final AnalyticsDispatcher a;

    private FirebaseAnalytics(AnalyticsDispatcher dispatcher) {
        this.a = dispatcher;
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics(new AnalyticsDispatcher());
                }
            }
        }
        return instance;
    }

    /** Logs the event name with its parameters (the SDK's logEvent under its obfuscated name). */
    public void a(Bundle params, String name) {
        a.logEvent(name, params);
    }

    /** Logs the event name with its parameters. */
    public void logEvent(String name, Bundle params) {
        a.logEvent(name, params);
    }
}
