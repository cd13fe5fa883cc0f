package app.core;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Runs tasks on the shared "MLHandler" thread (AdapterHub.getHandlerInstance). */
public enum TaskExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        ((Handler) AdapterHub.getHandlerInstance().target).post(task);
    }
}
