package app.core;

/** A mutable slot a traversal writes its result into. */
public final class ResultHolder {
    public Object value;
}
