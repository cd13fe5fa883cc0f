package app.core;

/** Holds the future (a {@link SettableResult}) that a background call completes. */
public final class FutureHolder {
    public final Object future;

    public FutureHolder(SettableResult future) {
        this.future = future;
    }
}
