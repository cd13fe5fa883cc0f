package app.core;

/** Compose colours from ARGB under the name the screen text slots call. */
public final class ColorValues {
    private ColorValues() {
    }

    /** The Compose colour long of an ARGB value. */
    public static long of(long argb) {
        return ColorFactory.of(argb);
    }
}
