package app.core;

/** The receiver of a box's content (Compose's BoxScopeInstance): places a child by alignment. */
public final class BoxScopeInstance implements LayoutScope {
    public static final BoxScopeInstance INSTANCE = new BoxScopeInstance();

    private BoxScopeInstance() {
    }

    /** modifier with the child's place in its box (the "align" element, an AlignmentValue). */
    public Modifier align(Modifier modifier, AlignmentValue alignment) {
        return modifier.with("align", alignment);
    }
}
