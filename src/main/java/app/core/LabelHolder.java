package app.core;

/** A text field's shown text (Compose's TransformedText): the text and its offset mapping, here the identity. */
public final class LabelHolder {
    public final String text;

    public LabelHolder(String text) {
        this.text = text;
    }

    /** The offset in the shown text of an offset in the original text. */
    public int originalToTransformed(int offset) {
        return offset;
    }
}
