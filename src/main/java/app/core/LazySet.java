package app.core;

import java.util.HashSet;
import java.util.Set;

/**
 * A set filled from providers on first use (Firebase's LazySet): providers queue while values is
 * null; once values exists, new providers are resolved at once.
 */
public final class LazySet {
    public final Set<Provider> providers = new HashSet<>();
    public volatile Set<Object> values;

    /** The values, resolving the queued providers on the first call. */
    public synchronized Set<Object> get() {
        if (values == null) {
            values = new HashSet<>();
            for (Provider provider : providers) {
                values.add(provider.get());
            }
            providers.clear();
        }
        return values;
    }
}
