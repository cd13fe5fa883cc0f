/*
 * Records what the analytics SDK reports in three lists, one each for events, user properties and
 * ad unit exposures. Each call appends one entry, and nothing here removes or merges entries.
 * Readers see the public lists directly, in the order the entries arrived.
 */
package app.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The analytics SDK's measurement store: keeps the events, user properties and ad unit exposures it is given. */
public final class MeasurementService {
    /** One logged event. */
    public static final class Event {
        public final String name;
        public final Bundle params;
        public final long timestampMillis;

        public Event(String name, Bundle params, long timestampMillis) {
            this.name = name;
            this.params = params;
            this.timestampMillis = timestampMillis;
        }
    }

    /** One user property as it was set. */
    public static final class UserProperty {
        public final String origin;
        public final String name;
        public final Object value;
        public final long timestampMillis;

        public UserProperty(String origin, String name, Object value, long timestampMillis) {
            this.origin = origin;
            this.name = name;
            this.value = value;
            this.timestampMillis = timestampMillis;
        }
    }

    /** One begin or end of an ad unit's exposure. */
    public static final class Exposure {
        public final String adUnitId;
        public final boolean begin;
        public final long elapsedRealtime;

        public Exposure(String adUnitId, boolean begin, long elapsedRealtime) {
            this.adUnitId = adUnitId;
            this.begin = begin;
            this.elapsedRealtime = elapsedRealtime;
        }
    }

    /**
     * Synchronized lists make each add safe from any thread. Code that iterates a list must hold
     * the list's own lock while it does.
     */
    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    public final List<UserProperty> userProperties = Collections.synchronizedList(new ArrayList<>());
    public final List<Exposure> exposures = Collections.synchronizedList(new ArrayList<>());

    public void logEvent(String name, Bundle params, long timestampMillis) {
        // The Bundle is stored as the same reference, so later changes to it show in the stored
        // event.
        events.add(new Event(name, params, timestampMillis));
    }

    /** Sets a user property; value wraps the property's value. */
    public void setUserProperty(String origin, String name, ValueWrapper value, boolean fromApp, long timestampMillis) {
        // A null wrapper is stored as a null value. fromApp is accepted but not recorded.
        userProperties.add(new UserProperty(origin, name, value == null ? null : value.value, timestampMillis));
    }

    public void beginAdUnitExposure(String adUnitId, long elapsedRealtime) {
        // A begin and its end are separate entries in one list, told apart by the begin flag.
        // Pairing them by adUnitId is left to whoever reads the list.
        exposures.add(new Exposure(adUnitId, true, elapsedRealtime));
    }

    public void endAdUnitExposure(String adUnitId, long elapsedRealtime) {
        // No check is made that a matching begin exists.
        exposures.add(new Exposure(adUnitId, false, elapsedRealtime));
    }
}
