package app.core;

import android.os.SystemClock;

/** The system clocks (kind 27: the monotonic clock that event scheduling runs on). */
public final class SystemClockSource implements ElapsedClock, TimeDefaultsSource {
    public final int kind;

    public SystemClockSource(int kind) {
        this.kind = kind;
    }

    @Override
    public long elapsedMs() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long systemTimeMs() {
        return System.currentTimeMillis();
    }
}
