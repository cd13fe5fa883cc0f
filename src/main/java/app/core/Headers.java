/*
 * Wraps a HeaderMap so that two Headers are equal exactly when their maps are equal; EMPTY is one
 * shared instance over a new, empty map.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class Headers {
    public static final Headers EMPTY;
    public static final Comparators EMPTY_CACHE = new Comparators(15);
    public final HeaderMap map;

    public Headers(HeaderMap map) {
        this.map = map;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Headers)) {
            return false;
        }
        return ((Headers) o).map.equals(this.map);
    }

    @Override
    public final int hashCode() {
        // Taking the complement keeps the hash derived only from the map, so it stays consistent
        // with equals.
        return ~this.map.hashCode();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }

    static {
        List emptyList = Collections.EMPTY_LIST;
        HeaderMap headerMap = new HeaderMap();
        EMPTY = new Headers(headerMap);
    }
}
