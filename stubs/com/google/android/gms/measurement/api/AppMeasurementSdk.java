// Stands in for Firebase/Play services measurement's com.google.android.gms.measurement.api.AppMeasurementSdk (only the members the built files call).
package com.google.android.gms.measurement.api;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** The measurement SDK: listeners registered here hear each logged event. */
public final class AppMeasurementSdk {
    /** Hears a logged measurement event. */
    public interface OnEventListener {
        void onEvent(String origin, String name, Bundle params, long timestampInMillis);
    }

    public final List<OnEventListener> listeners = new ArrayList<>();

    /** Registers listener for logged events (registerOnMeasurementEventListener, under the name the app calls). */
    public void a(OnEventListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }
}
