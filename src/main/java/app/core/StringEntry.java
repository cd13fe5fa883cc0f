/*
 * A setting kept as text: each value passing through convert becomes a string via String.valueOf.
 */
package app.core;

/** A string setting. */
public final class StringEntry extends CacheEntry {
    public StringEntry(String name, Provider source, String defaultValue) {
        super(name, source, defaultValue);
    }

    @Override
    protected Object convert(Object value) {
        // A null value becomes the text "null" instead of throwing.
        return String.valueOf(value);
    }
}
