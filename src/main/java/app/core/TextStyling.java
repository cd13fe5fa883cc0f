package app.core;

/** A text field's text style (Compose's TextStyle as the subtitle sheet builds it): its colour and size. */
public final class TextStyling {
    public final long color;
    public final long fontSize;

    public TextStyling(long color, long fontSize, Object fontWeight, long letterSpacing, int textAlign, long lineHeight, int defaults) {
        this.color = color;
        this.fontSize = fontSize;
    }
}
