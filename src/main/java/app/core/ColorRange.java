/*
 * Holds two values as a serializable pair. info and file are the same references as first and
 * second, so the pair reads either way.
 */
package app.core;

import java.io.Serializable;
import java.util.Objects;

/** A pair of two values (kotlin.Pair in role); an update's pair is read as info and file. */
public class ColorRange implements Serializable {
    public final Object first;
    public final Object second;
    public final Object info;
    public final Object file;

    public ColorRange(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.info = first;
        this.file = second;
    }

    /**
     * Only first and second are compared, because info and file always mirror them.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ColorRange)) {
            return false;
        }
        ColorRange pair = (ColorRange) other;
        return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        // Nulls hash to 0, so (null, null) gives 0 and (a, null) gives 31 * a.hashCode().
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
