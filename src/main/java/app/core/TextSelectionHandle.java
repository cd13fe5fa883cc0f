package app.core;

/** A text field's laid-out text with the coordinates of the field and its decoration box (Compose's TextLayoutResultProxy). */
public final class TextSelectionHandle {
    public final TextLayoutLine layout;
    /** The inner text field's coordinates, or null when it is not placed. */
    public Owner owner;
    /** The decoration box's coordinates, or null when it is not placed. */
    public Owner relatedOwner;

    /** The text layout (layout) under the name the field's scroller reads it by. */
    public final TextLayoutLine range;

    public TextSelectionHandle(TextLayoutLine layout) {
        this.layout = layout;
        this.range = layout;
    }
}
