package app.core;

/**
 * An edit of a text field's value (Compose's EditCommand): applied to a Buffer of text and
 * selection. It is not a callback of its own; the field applies it (ActionHost.setResult).
 */
public abstract class EditCommand implements ActionCallback {
    /** The text and selection an edit works on. */
    public static final class Buffer {
        public final StringBuilder text;
        public int selectionStart;
        public int selectionEnd;

        public Buffer(String text, long selection) {
            this.text = new StringBuilder(text);
            this.selectionStart = TextRange.getMin(selection);
            this.selectionEnd = TextRange.getMax(selection);
        }

        public long selection() {
            return SelectionRange.of(selectionStart, selectionEnd);
        }
    }

    public abstract void applyTo(Buffer buffer);

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("An edit command is applied to a text buffer");
    }
}
