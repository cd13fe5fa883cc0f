/*
 * Key node whose instances are all equal and share one hash code. A newly made instance therefore
 * matches INSTANCE in hashed collections.
 */
package app.core;

public final class EmptyKey extends Node {
    public static final EmptyKey INSTANCE = new EmptyKey();

    @Deprecated
    public EmptyKey() {
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof EmptyKey;
    }

    @Override
    public final int hashCode() {
        return EmptyKey.class.hashCode();
    }
}
