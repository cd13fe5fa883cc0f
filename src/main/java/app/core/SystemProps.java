package app.core;

/** System property defaults of the coroutine library. */
public final class SystemProps {
    /** The number of processors, the default parallelism. */
    public static final int defaultValue = Runtime.getRuntime().availableProcessors();

    private SystemProps() {
    }

    /** The long system property name, or defaultValue when unset; it must parse and lie in min..max. */
    public static long readLong(String name, long defaultValue, long min, long max) {
        String value = System.getProperty(name);
        if (value == null) {
            return defaultValue;
        }
        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + parsed + "'");
        }
        return parsed;
    }
}
