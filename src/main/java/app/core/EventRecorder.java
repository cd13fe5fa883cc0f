/*
 * Each record call appends one Object[] row, so list order is call order; readers must index rows
 * by position, and the two row layouts differ.
 */
package app.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Records the measurement service's user properties and events, in order. */
public final class EventRecorder {
    /**
     * Rows are {time, value, origin, name}; events rows add elapsedRealtime and put params before
     * origin.
     */
    public final List<Object[]> properties = new ArrayList<>();
    public final List<Object[]> events = new ArrayList<>();

    public void recordProperty(long time, Object value, String origin, String name) {
        properties.add(new Object[]{time, value, origin, name});
    }

    public void recordEvent(long time, long elapsedRealtime, Bundle params, String origin, String name) {
        events.add(new Object[]{time, elapsedRealtime, params, origin, name});
    }
}
