package app.core;

/** Holds the listener that posted events are delivered to (media3's event dispatcher listener holder). */
public final class Wrapper {
    public final Object target;

    public Wrapper(Object target) {
        this.target = target;
    }
}
