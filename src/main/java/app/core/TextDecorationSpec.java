package app.core;

/** A text alignment value (Compose's TextAlign, 3 = center) under the name the walkthrough uses. */
public final class TextDecorationSpec {
    public final int value;

    public TextDecorationSpec(int value) {
        this.value = value;
    }
}
