/*
 * When run, submits the task to the dispatcher's executor, wrapped in a LoopbackRunnable together
 * with the callback.
 */
package app.core;

public final class ExecuteTask implements Runnable {

    public final int mode;
    public final TaskDispatcher dispatcher;
    public final Runnable task;
    public final Loopback callback;


    public ExecuteTask(TaskDispatcher taskDispatcher, Runnable runnable, Loopback callback, int i) {
        this.mode = i;
        this.dispatcher = taskDispatcher;
        this.task = runnable;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Loopback loopback = this.callback;
        Runnable runnable = this.task;
        TaskDispatcher taskDispatcher = this.dispatcher;
        // Each mode hands the task to the executor wrapped in its own variant.
        switch (i) {
            // The numbering crosses over. Mode 0 gives variant 0, mode 1 gives variant 2, and
            // every other mode, negatives included, gives variant 1. Keep both sides aligned when
            // changing either.
            case 0:
                taskDispatcher.executor.execute(new LoopbackRunnable(runnable, loopback, 0));
                return;
            case 1:
                taskDispatcher.executor.execute(new LoopbackRunnable(runnable, loopback, 2));
                return;
            default:
                taskDispatcher.executor.execute(new LoopbackRunnable(runnable, loopback, 1));
                return;
        }
    }
}
