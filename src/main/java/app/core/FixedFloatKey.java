/*
 * Key type without fields whose instances all compare equal to one another and share one constant
 * hash.
 */
package app.core;

public final class FixedFloatKey {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || FixedFloatKey.class != other.getClass()) {
            return false;
        }
        FixedFloatKey fixedFloatKey = (FixedFloatKey) other;
        if (Float.compare(0.0f, 0.0f) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // floatToIntBits(0.0f) is 0, so every instance hashes to 16337.
        return Float.floatToIntBits(0.0f) + 16337;
    }
}
