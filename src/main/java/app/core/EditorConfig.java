package app.core;

/**
 * The value of a text field (Compose's TextFieldValue): the text (also as content) and the
 * selection, a TextRange packed in a long (SelectionRange).
 */
public final class EditorConfig {
    public final AnnotatedText text;
    public final AnnotatedText content;
    public final long selection;

    public EditorConfig(AnnotatedText text, long selection) {
        this.text = text;
        this.content = text;
        this.selection = selection;
    }

    /** A value holding text with the given selection (the decompiled default-argument form; defaults unused). */
    public EditorConfig(int defaults, long selection, String text) {
        this(new AnnotatedText(text), selection);
    }
}
