/*
 * Immutable event value holding a name, an origin, a Bundle of params and two timestamps,
 * convertible to and from EventRecord.
 */
package app.core;

import android.os.Bundle;

public final class EventParams {

    public final String name;
    public final String origin;

    public final Bundle params;
    public final long time;
    public final long elapsed;

    public EventParams(long j, long j2, Bundle bundle, String str, String str2) {
        this.name = str;
        this.origin = str2;
        this.params = bundle;
        this.time = j;
        this.elapsed = j2;
    }

    /**
     * The constructor takes both timestamps before the bundle and strings; this call keeps that
     * order.
     */
    public static EventParams fromRecord(EventRecord eventRecord) {
        String str = eventRecord.name;
        String str2 = eventRecord.origin;
        return new EventParams(eventRecord.time, eventRecord.elapsed, eventRecord.params.toBundle(), str, str2);
    }

    public final EventRecord toRecord() {
        // Wraps a new Bundle built from params, so the record never holds this object's Bundle
        // instance.
        return new EventRecord(this.name, new EventBundle(new Bundle(this.params)), this.origin, this.time, this.elapsed);
    }

    public final String toString() {
        String string = this.params.toString();
        String str = this.origin;
        String str2 = this.name;
        int length = String.valueOf(str).length();
        int length2 = String.valueOf(str2).length();
        // Sizes the builder exactly: 13 is the length of "origin=" plus ",name=", and 8 is the
        // length of ",params="; a null origin or name counts as 4, for "null".
        int length3 = length + 13 + length2 + 8 + string.length();
        StringBuilder sb = new StringBuilder(length3);
        StringBuilders.appendAll(sb, "origin=", str, ",name=", str2);
        return KeyBuilder.appendAndBuild(",params=", string, sb);
    }
}
