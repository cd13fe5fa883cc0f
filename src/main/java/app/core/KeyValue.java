package app.core;

/** A pair of two values (ColorRange, kotlin.Pair in role) under the name the country table and the web client use. */
public class KeyValue extends ColorRange {
    public KeyValue(Object first, Object second) {
        super(first, second);
    }
}
