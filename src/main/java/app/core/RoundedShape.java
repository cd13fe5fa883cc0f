package app.core;

/** A shape with rounded corners (Compose's RoundedCornerShape); 0 dp is the plain rectangle. */
public final class RoundedShape {
    public static final RoundedShape RECTANGLE = new RoundedShape(0f);
    public final float radiusDp;

    public RoundedShape(float radiusDp) {
        this.radiusDp = radiusDp;
    }

    @Override
    public String toString() {
        return "RoundedShape(" + radiusDp + "dp)";
    }
}
