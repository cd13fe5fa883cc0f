/*
 * Abstract base that stores one value, fixed at construction and never reassigned.
 */
package app.core;

public abstract class ValueHolder2 {
    public final Object value;

    public ValueHolder2(Object v) {
        this.value = v;
    }
}
