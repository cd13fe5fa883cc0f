package app.core;

/** A background drawn in a shape (Compose's BackgroundNode): the shape and the outline last made for the node's size. */
public final class BackgroundNode {
    /** A shape that makes its outline for a size (packed floats), layout direction and density. */
    public interface Shape {
        Object createOutline(long size, Object layoutDirection, Object density);
    }

    public final Shape shape;
    public Object cachedOutline;

    public BackgroundNode(Shape shape) {
        this.shape = shape;
    }
}
