package app.core;

/** Compose's BoxScope: the align modifier of a box's children. */
public final class BoxScope {
    public static final BoxScope INSTANCE = new BoxScope();

    private BoxScope() {
    }

    /** modifier that places the child by alignment in its box (a FrameLayout gravity). */
    public Modifier align(Modifier modifier, Object alignment) {
        return modifier.with("align", LayoutSupport.gravityOf(alignment));
    }
}
