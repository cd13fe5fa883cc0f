/*
 * An immutable dp length with value equality; toString gives forms such as 4.0.dp.
 */
package app.core;

/** A length in dp (Compose's Dp). */
public final class Dimension {
    public final float value;

    public Dimension(float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare makes NaN equal NaN and 0.0 differ from -0.0, which agrees with hashCode.
        return other instanceof Dimension && Float.compare(((Dimension) other).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        return value + ".dp";
    }
}
