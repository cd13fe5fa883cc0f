package app.core;

/** The drawing parts of a text style (Compose's SpanStyle); null parts use the defaults. */
public final class TextSpanStyle {
    public IndentStyle textIndent;
    public ForegroundStyle foreground = ForegroundStyle.Unspecified;
    public Direction direction;
    public ShadowStyle shadow;
}
