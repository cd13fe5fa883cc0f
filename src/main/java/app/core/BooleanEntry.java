/*
 * Turns a cached setting's raw value into a Boolean for CacheEntry. A Boolean passes through
 * unchanged, and anything else is matched as text.
 */
package app.core;

/** A boolean setting; "true"/"1" and "false"/"0" are read from text overrides. */
public final class BooleanEntry extends CacheEntry {
    public BooleanEntry(String name, Provider source, boolean defaultValue) {
        super(name, source, defaultValue);
    }

    @Override
    protected Object convert(Object value) {
        if (value instanceof Boolean) {
            return value;
        }
        String text = String.valueOf(value);
        if (text.equals("true") || text.equals("1")) {
            return Boolean.TRUE;
        }
        if (text.equals("false") || text.equals("0")) {
            return Boolean.FALSE;
        }
        // The match is exact and case-sensitive. "TRUE", "yes" or a null value (read as "null")
        // all fall back to the entry's default.
        return defaultValue;
    }
}
