package app.core;

/** A long setting (a time or count); text overrides are parsed. */
public final class TimedEntry extends CacheEntry {
    public TimedEntry(String name, Provider source, long defaultValue) {
        super(name, source, defaultValue);
    }

    @Override
    protected Object convert(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(value));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
