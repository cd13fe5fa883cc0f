package app.core;

/** A task that runs under a holder's lock. */
public interface Task {
    void run();
}
