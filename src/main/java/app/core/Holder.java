package app.core;

/**
 * Holds a shared singleton instance, with the controller and lock that tasks run under.
 */
public final class Holder {
    public static final Holder INSTANCE = new Holder();

    /** Made ready before a task runs under {@link #lock}. */
    public final TaskController controller = new TaskController();

    /** The lock whose entries' monitor a task runs under. */
    public final Lock lock = new Lock();
}
