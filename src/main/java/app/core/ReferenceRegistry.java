package app.core;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Returns the same AtomicReference for a key on every call once it has been created. This class
 * only adds entries.
 */
public final class ReferenceRegistry {
    public final HashMap entries = new HashMap();

    public final AtomicReference getOrCreate(String key) {
        // The check, insert and read are locked together, so concurrent first calls cannot create
        // two references for one key, nor read the map while another call resizes it.
        synchronized (this) {
            if (!this.entries.containsKey(key)) {
                this.entries.put(key, new AtomicReference());
            }
            return (AtomicReference) this.entries.get(key);
        }
    }
}
