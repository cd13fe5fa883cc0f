package app.core;

/**
 * The value of a text field (Compose's TextFieldValue): the text (also as content) and the
 * selection, a TextRange packed in a long (SelectionRange).
 */
public final class EditorConfig {
    public final AnnotatedText text;
    public final AnnotatedText content;
    public final long selection;
    /** The composing (IME) region, or null when there is none. */
    public TextRange composition;

    public EditorConfig(AnnotatedText text, long selection) {
        this.text = text;
        this.content = text;
        this.selection = selection;
    }

    /** A copy of value with text and selection, keeping its composition (the decompiled copy; defaults unused). */
    public static EditorConfig create(EditorConfig value, AutofillText text, long selection, int defaults) {
        AnnotatedText annotated = text instanceof AnnotatedText ? (AnnotatedText) text : new AnnotatedText(text.text);
        EditorConfig copy = new EditorConfig(annotated, selection);
        copy.composition = value.composition;
        return copy;
    }

    /** A value holding text with the given selection (the decompiled default-argument form; defaults unused). */
    public EditorConfig(int defaults, long selection, String text) {
        this(new AnnotatedText(text), selection);
    }
}
