package app.core;

/** An animatable value with optional bounds (Compose's Animatable): its state and the clamping of values. */
public final class Transform {
    public final AnimatedValue holder;
    /** The bounds values are kept within (Comparable), or null for none. */
    public final Object lowerBound;
    public final Object upperBound;

    public Transform(AnimatedValue holder, Object lowerBound, Object upperBound) {
        this.holder = holder;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    /** value clamped to the bounds. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object coerceValue(Object value) {
        if (lowerBound != null && ((Comparable) value).compareTo(lowerBound) < 0) {
            return lowerBound;
        }
        if (upperBound != null && ((Comparable) value).compareTo(upperBound) > 0) {
            return upperBound;
        }
        return value;
    }
}
