package app.core;

import android.os.StrictMode;

/** The priority and, optionally, the strict-mode policy of a worker thread. */
public final class ThreadConfig {
    public final int priority;
    public final StrictMode.ThreadPolicy policy;

    public ThreadConfig(int priority, StrictMode.ThreadPolicy policy) {
        this.priority = priority;
        this.policy = policy;
    }
}
