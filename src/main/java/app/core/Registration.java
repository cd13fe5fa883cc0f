package app.core;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** One running mutation (Compose's MutatorMutex.Mutator): its priority and the job that runs it. */
public final class Registration {
    public final DeviceCounter priority;
    public final Job job;

    public Registration(DeviceCounter priority, Job job) {
        this.priority = priority;
        this.job = job;
    }

    /** Whether this mutation may interrupt other (its priority is at least other's). */
    public boolean canInterrupt(Registration other) {
        return priority.compareTo(other.priority) >= 0;
    }

    /** Cancels the job of an interrupted mutation. */
    public void cancel() {
        job.cancel(new CancellationException("Mutation interrupted"));
    }
}
