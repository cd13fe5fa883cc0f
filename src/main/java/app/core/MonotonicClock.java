/*
 * Chooses the clock when the class loads: variant 0 if elapsedRealtimeNanos can be called,
 * otherwise variant 1 after falling back to elapsedRealtime.
 */
package app.core;

import android.os.SystemClock;

public abstract class MonotonicClock {
    public static final Utils CLOCK;

    static {
        ClockImpl clock;
        try {
            SystemClock.elapsedRealtimeNanos();
            clock = new ClockImpl(0);
        } catch (Throwable unused) {
            SystemClock.elapsedRealtime();
            clock = new ClockImpl(1);
        }
        CLOCK = clock;
    }
}
