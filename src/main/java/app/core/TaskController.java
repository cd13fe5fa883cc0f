package app.core;

/** Brings a component to its ready state once before tasks run against it. */
public class TaskController {
    public boolean ready;
    public Runnable initializer;

    public synchronized void ensureReady() {
        if (!ready) {
            if (initializer != null) {
                initializer.run();
            }
            ready = true;
        }
    }
}
