package app.core;

/** The qualifier of an unqualified class key. */
public final class MarkerClass {
    private MarkerClass() {
    }
}
