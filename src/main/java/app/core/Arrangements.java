package app.core;

/** Compose's Arrangement constants under the name Discover's header row reads. */
public final class Arrangements {
    /** Children spread over the row (Arrangement.SpaceBetween); the stand-in puts no fixed space between them. */
    public static final HorizontalArrangement SPACE_BETWEEN = () -> 0f;
    /** A column's children from its top, without space between them (Arrangement.Top). */
    public static final VerticalArrangement TOP = () -> 0f;

    private Arrangements() {
    }
}
