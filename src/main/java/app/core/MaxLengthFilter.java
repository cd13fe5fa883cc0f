package app.core;

/**
 * Puts text in place of the selection (Compose's CommitTextCommand); newCursorPosition 1 puts the
 * cursor after the text, 0 or less before it.
 */
public final class MaxLengthFilter extends EditCommand {
    public final String text;
    public final int newCursorPosition;

    public MaxLengthFilter(String text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public void applyTo(Buffer buffer) {
        buffer.text.replace(buffer.selectionStart, buffer.selectionEnd, text);
        int cursor = newCursorPosition > 0
                ? buffer.selectionStart + text.length() + newCursorPosition - 1
                : buffer.selectionStart + newCursorPosition;
        cursor = Math.max(0, Math.min(cursor, buffer.text.length()));
        buffer.selectionStart = cursor;
        buffer.selectionEnd = cursor;
    }
}
