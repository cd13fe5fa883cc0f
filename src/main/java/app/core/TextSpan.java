package app.core;

/** TextRange under the name the text-field code uses (the boxed range and its helpers). */
public class TextSpan extends TextRange {
    public TextSpan(long packed) {
        super(packed);
    }
}
