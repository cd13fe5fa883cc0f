package app.core;

/** Pending keys and the observers to signal when an applied change touches them. */
public final class SetHolder {
    public final Object lock = new Object();
    public final ItemMap pending = new ItemMap();
    public final ItemSet observers = new ItemSet();
    /** Pending keys that an applied change contained. */
    public final ItemSet changed = new ItemSet();
}
