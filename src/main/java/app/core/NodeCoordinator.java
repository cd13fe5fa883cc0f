package app.core;

/** The coordinates of one layout node, with the last modifier node of its chain. */
public final class NodeCoordinator implements LayoutCoordinates {
    public final LayoutCoordinates parent;
    public FloatRect bounds;
    public boolean attached = true;
    public boolean transparent;
    public ModifierNode tailNode;

    public NodeCoordinator(LayoutCoordinates parent, FloatRect bounds) {
        this.parent = parent;
        this.bounds = bounds;
    }

    @Override
    public LayoutCoordinates getParentCoordinates() {
        return parent;
    }

    @Override
    public FloatRect boundsInRoot() {
        return bounds;
    }

    @Override
    public boolean isAttached() {
        return attached;
    }

    /** The last modifier node of the chain this coordinator measures. */
    public ModifierNode tail() {
        return tailNode;
    }

    /** True when the layer is fully transparent, so it hides nothing behind it. */
    public boolean isTransparent() {
        return transparent;
    }
}
