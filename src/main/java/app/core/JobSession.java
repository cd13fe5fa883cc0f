package app.core;

import kotlinx.coroutines.Job;

/** A running session: the job that owns it and the value it was started with. */
public final class JobSession {
    public final Job job;
    public final Object value;

    public JobSession(Job job, Object value) {
        this.job = job;
        this.value = value;
    }
}
