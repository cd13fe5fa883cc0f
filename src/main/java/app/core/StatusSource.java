package app.core;

/** A source whose owner holds its current status. */
public final class StatusSource {
    /** Holds the status. */
    public static final class Owner {
        public volatile Object status;
    }

    public final Owner owner;

    public StatusSource(Owner owner) {
        this.owner = owner;
    }
}
