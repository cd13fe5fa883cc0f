package app.core;

/** A rectangle with rounded corners; the stand-in carries it in clip and background modifiers. */
public final class CornerShape {
    /** Corner radius in dp. */
    public final float radius;

    public CornerShape(float radius) {
        this.radius = radius;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CornerShape && ((CornerShape) other).radius == radius;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(radius);
    }
}
