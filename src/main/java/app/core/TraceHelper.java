package app.core;

/** Tracing switches (read before trace sections are opened). */
public final class TraceHelper {
    /** The trace tags in use; 0 traces nothing extra. */
    public static int flags;

    private TraceHelper() {
    }
}
