package app.core;

import java.util.concurrent.Executor;

/** WorkManager's task executor as the foreground update uses it: its serial background executor. */
public final class TaskExecutorRef {
    public final Executor serialExecutor;

    public TaskExecutorRef(Executor serialExecutor) {
        this.serialExecutor = serialExecutor;
    }
}
