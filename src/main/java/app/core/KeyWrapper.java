/*
 * Wraps an Event so that equality and hashing follow the wrapped key; the key must be non-null,
 * since equals and hashCode call methods on it.
 */
package app.core;

public final class KeyWrapper extends FlowHelper {
    public final Event key;

    public KeyWrapper(final Event key) {
        this.key = key;
    }

    @Override
    public Event getKey() {
        return this.key;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof KeyWrapper && this.getKey().equals(((KeyWrapper)o).getKey()));
    }

    @Override
    public int hashCode() {
        return ((Event)this.getKey()).hashCode();
    }
}
