/*
 * Keeps named boolean flags in a concurrent map; get answers false for a name never put.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

/** Named boolean flags. */
public final class FlagStore {
    public final ConcurrentHashMap<String, Boolean> flags = new ConcurrentHashMap<>();

    /**
     * ConcurrentHashMap rejects nulls, so a null name or value throws here.
     */
    public void put(String name, Boolean value) {
        flags.put(name, value);
    }

    public boolean get(String name) {
        return Boolean.TRUE.equals(flags.get(name));
    }
}
