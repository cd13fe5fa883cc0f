package app.core;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** A pool of idle connections (OkHttp's RealConnectionPool): at most 5 kept, each for 5 minutes, cleaned by the timer. */
public final class TimedQueue {
    public final ScheduledExecutorService timer;
    public final int maxIdleConnections = 5;
    public final long keepAliveMs = TimeUnit.MINUTES.toMillis(5);

    public TimedQueue(ScheduledExecutorService timer) {
        this.timer = timer;
    }
}
