package app.core;

/** The interaction mode of touch devices. */
public final class HandheldMode {
    public static final HandheldMode DEFAULT = new HandheldMode();

    @Override
    public String toString() {
        return "HandheldMode";
    }
}
