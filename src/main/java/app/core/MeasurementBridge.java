package app.core;

import android.os.Bundle;

/** Receives the events the measurement SDK logs (the analytics connector). */
public interface MeasurementBridge {
    void onEvent(String origin, String name, Bundle params, long timestampInMillis);
}
