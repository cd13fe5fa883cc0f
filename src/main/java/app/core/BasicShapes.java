package app.core;

/** The plain rectangle shape under the name the screen text slots read. */
public final class BasicShapes {
    public static final RoundedShape rectangle = RoundedShape.RECTANGLE;

    private BasicShapes() {
    }
}
