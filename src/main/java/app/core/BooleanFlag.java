package app.core;

/** A mutable boolean shared between a block and its caller (Kotlin's Ref.BooleanRef). */
public final class BooleanFlag {
    public boolean value;
}
