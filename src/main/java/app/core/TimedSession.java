package app.core;

import android.os.Handler;
import android.os.SystemClock;

/**
 * A session that runs for durationMs from its start, updated every tickMs on handler: the start
 * (DeferredTask kind 1) marks it running and tells stateListener; it finishes once its time is up.
 */
public class TimedSession {
    /** Where the session's time comes from. */
    public interface Clock {
        long now();
    }

    /** Told when the session's state changes (null once it has finished). */
    public interface StateListener {
        void onStateChanged(SessionState state);
    }

    public final long durationMs;
    public final long tickMs;
    public final Handler handler;
    public Clock clock = SystemClock::elapsedRealtime;
    public StateListener stateListener;
    /** Set while a start or tick is posted. */
    public boolean scheduled;
    public boolean started;
    public long startTime;
    public SessionState state;
    /** Time since the start at the last update. */
    public long elapsedMs;

    public TimedSession(long durationMs, long tickMs, Handler handler, StateListener stateListener) {
        this.durationMs = durationMs;
        this.tickMs = tickMs;
        this.handler = handler;
        this.stateListener = stateListener;
    }

    public boolean isFinished() {
        return started && elapsedMs >= durationMs;
    }

    /** Ends the session and tells the listener. */
    public void finish() {
        started = false;
        state = null;
        stateListener.onStateChanged(null);
    }

    /** Brings the elapsed time up to now. */
    public void update(long now) {
        elapsedMs = Math.max(0L, now - startTime);
    }

    /** Posts the next tick, which updates the session and finishes it once its time is up. */
    public void scheduleNext() {
        scheduled = true;
        handler.postDelayed(() -> {
            scheduled = false;
            if (!started) {
                return;
            }
            update(clock.now());
            if (isFinished()) {
                finish();
            } else {
                scheduleNext();
            }
        }, tickMs);
    }
}
