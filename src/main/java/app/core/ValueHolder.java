/*
 * Mutable serializable box for one object; toString prints the value, or "null" when it is unset.
 */
package app.core;

import java.io.Serializable;

public final class ValueHolder implements Serializable {
    public Object value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
