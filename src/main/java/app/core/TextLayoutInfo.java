package app.core;

/** A text's layout, which its container (TextViews.textContainer) hands on. */
public final class TextLayoutInfo {
    public final Object layout;

    public TextLayoutInfo(Object layout) {
        this.layout = layout;
    }
}
