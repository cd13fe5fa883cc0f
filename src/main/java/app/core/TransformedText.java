package app.core;

/** Text after a visual transformation, with the mapping of its offsets (Compose's TransformedText). */
public final class TransformedText {
    public final CharSequence text;
    public final OffsetMapping offsetMapping;

    public TransformedText(CharSequence text, OffsetMapping offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }
}
