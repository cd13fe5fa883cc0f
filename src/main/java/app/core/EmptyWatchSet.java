package app.core;

/** The empty watch set a subscription manager starts from. */
public final class EmptyWatchSet {
    public static final ItemSet INSTANCE = new ItemSet(0);

    private EmptyWatchSet() {
    }
}
