/*
 * Removes text on both sides of the selection in place, leaving the selected text itself
 * untouched.
 */
package app.core;

/** Deletes before characters before the selection and after characters after it (Compose's DeleteSurroundingTextCommand). */
public final class DeleteSurroundingCommand extends EditCommand {
    public final int before;
    public final int after;

    public DeleteSurroundingCommand(int before, int after) {
        this.before = before;
        this.after = after;
    }

    @Override
    public void applyTo(Buffer buffer) {
        // Deleting after the selection first keeps selectionStart valid; negative counts act as
        // zero and the end is clipped to the text.
        int end = Math.min(buffer.text.length(), buffer.selectionEnd + Math.max(0, after));
        buffer.text.delete(buffer.selectionEnd, end);
        int start = Math.max(0, buffer.selectionStart - Math.max(0, before));
        buffer.text.delete(start, buffer.selectionStart);
        // Example: with selection 5..7 and before 3, start is 2, so 2..5 goes and the selection
        // becomes 2..4.
        int removed = buffer.selectionStart - start;
        buffer.selectionStart -= removed;
        buffer.selectionEnd -= removed;
    }
}
