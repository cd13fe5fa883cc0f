package app.core;

/** A PlayLogger of one tag; kind is kept as given. */
public final class TaggedLogger extends PlayLogger {
    public final int kind;

    public TaggedLogger(String tag, int kind) {
        super(tag);
        this.kind = kind;
    }
}
