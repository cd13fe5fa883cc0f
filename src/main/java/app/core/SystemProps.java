package app.core;

/** System property defaults of the coroutine library. */
public final class SystemProps {
    /** The number of processors, the default parallelism. */
    public static final int defaultValue = Runtime.getRuntime().availableProcessors();

    private SystemProps() {
    }
}
