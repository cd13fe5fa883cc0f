/*
 * Computes a value once, on demand, with double-checked locking. A read of the volatile field with
 * no lock returns the value once it is set. Otherwise the first caller to take the lock runs the
 * initializer and then drops it.
 */
package app.core;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A lazily computed value (kotlin Lazy): the factory runs once, on the first getValue. */
public final class LazyHolder implements Lazy<Object> {
    /**
     * UNSET is a private sentinel, so an initializer that returns null still counts as initialized
     * and is not run again.
     */
    private static final Object UNSET = new Object();

    private Function0 initializer;
    private volatile Object value = UNSET;

    public LazyHolder(Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object current = value;
        if (current != UNSET) {
            return current;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                // Clearing initializer lets whatever it captured be collected. It is never called
                // again, because value is no longer UNSET.
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }
}
