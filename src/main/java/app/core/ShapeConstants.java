package app.core;

/** Shared shapes (Compose's RectangleShape). */
public final class ShapeConstants {
    public static final RoundedShape rectangle = RoundedShape.RECTANGLE;

    private ShapeConstants() {
    }
}
