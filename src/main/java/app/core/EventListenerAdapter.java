package app.core;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

/** Passes the measurement SDK's events to the bridge that a ConsentDataHandler of kind 7 holds. */
public final class EventListenerAdapter implements AppMeasurementSdk.OnEventListener {
    public final ConsentDataHandler handler;
    public final int kind;

    public EventListenerAdapter(ConsentDataHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        ((MeasurementBridge) handler.payload).onEvent(origin, name, params, timestampInMillis);
    }
}
