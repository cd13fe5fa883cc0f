/*
 * Computes the value on the first getValue, under the instance lock, and caches it in a volatile
 * field. Later reads return it without locking. toString shows the value only once it is computed
 * and never forces the initializer.
 */
package app.core;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A synchronized lazy value (Kotlin's lazy { }): the initializer runs once, on first getValue(). */
public final class LazyValue implements Lazy, Serializable {
    /**
     * A private sentinel, not null, marks "not computed", so an initializer that returns null is
     * cached like any other value.
     */
    private static final Object UNINITIALIZED = new Object();

    private Function0 initializer;
    private volatile Object value = UNINITIALIZED;

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object v = value;
        if (v != UNINITIALIZED) {
            return v;
        }
        synchronized (this) {
            if (value == UNINITIALIZED) {
                value = initializer.invoke();
                // Dropping the initializer after its single use releases whatever it captured.
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNINITIALIZED;
    }

    @Override
    public String toString() {
        // isInitialized is checked first, so printing a pending value does not run the
        // initializer.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
