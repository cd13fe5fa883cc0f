package app.core;

/** A mutable float shared between a block and its caller (Kotlin's Ref.FloatRef). */
public final class FloatHolder {
    public float value;
}
