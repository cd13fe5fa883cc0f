package app.core;

/**
 * Mutable triple of ints. The fields are public, so callers may change them in place.
 */
public final class Vec3i {
    public int first;
    public int second;
    public int third;

    public Vec3i(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The no-argument form also leaves all three components at zero.
     */
    public Vec3i() { this(0, 0, 0); }

    // Leaves all components at their default of zero.
    public Vec3i(int ignored) {}
}
