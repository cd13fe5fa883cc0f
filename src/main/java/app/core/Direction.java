package app.core;

/** How text is drawn (Compose's DrawStyle): filled, or stroked with a width. */
public final class Direction {
    public static final Direction DEFAULT = new Direction(0.0f);

    /** 0 means fill. */
    public final float strokeWidth;

    public Direction(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
