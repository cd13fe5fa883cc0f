package app.core;

/** What a text was laid out from (Compose's TextLayoutInput): its style, overflow mode and size limits. */
public final class ParagraphHolder {
    /** A text style: its colour and its span style. */
    public static final class Style {
        /** The colour long; 16 (Compose's unspecified colour) when none is set. */
        public long color = ColorValue.UNSPECIFIED;
        public TextSpanStyle spanStyle = new TextSpanStyle();

        public long getColor() {
            return color;
        }
    }

    public final Style style = new Style();
    /** How overflowing text is shown (Compose's TextOverflow: 1 clip, 2 ellipsis, 3 visible). */
    public int overflow = 1;
    public float maxWidth = Float.POSITIVE_INFINITY;
    public float maxHeight = Float.POSITIVE_INFINITY;
}
