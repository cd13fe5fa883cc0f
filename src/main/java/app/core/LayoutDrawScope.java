package app.core;

/** What a node draws in (Compose's ContentDrawScope): the draw context with the size, and the layout direction. */
public final class LayoutDrawScope {
    /** The size being drawn, width and height float bits packed high and low. */
    public static final class DrawContext {
        public long size;

        public long size() {
            return size;
        }
    }

    public final DrawContext drawContext = new DrawContext();
    public Object layoutDirection;

    public Object getLayoutDirection() {
        return layoutDirection;
    }
}
