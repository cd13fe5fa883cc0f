package app.core;

/** The font parts of a text span's style (Compose's SpanStyle); each null when the span sets none. */
public final class SpanStyleSpec {
    public final FontFamilySpec fontFamily;
    public final FontWeight fontWeight;
    public final FontStyleSpec fontStyle;
    public final FontSynthesisSpec fontSynthesis;

    public SpanStyleSpec(FontFamilySpec fontFamily, FontWeight fontWeight, FontStyleSpec fontStyle,
            FontSynthesisSpec fontSynthesis) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
    }
}
