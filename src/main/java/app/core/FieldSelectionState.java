/*
 * Holds a text field's value and selection and applies clipboard and selection edits to it. Every
 * edit builds a new EditorConfig through update, which also hands it to onValueChange when one is
 * set. Copy, cut and paste do nothing without a clipboard in pending; copy and cut also do nothing
 * on a collapsed selection. extendSelectionTo needs holder's laid-out text and otherwise does
 * nothing.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A text field's selection manager (Compose's TextFieldSelectionManager): value, focus, clipboard and edit actions. */
public final class FieldSelectionState {
    public EditorConfig value = new EditorConfig(0, 0L, "");
    /** The field's state (its laid-out text), or null before layout. */
    public InputConnectionHolder holder;
    public boolean enabled = true;
    public boolean focused;
    /** The clipboard, or null when there is none. */
    public ClipboardManager pending;
    public final StateHolder canPaste = StateFactory.mutableStateOf(Boolean.FALSE);
    /** Receives each new value. */
    public Function1 onValueChange;
    /** Asks the system for autofill; null when the field has none. */
    public Function0 onAutofill;
    public boolean toolbarShown;

    public boolean isActive() {
        return enabled;
    }

    public EditorConfig current() {
        return value;
    }

    public boolean hasFocus() {
        return focused;
    }

    /**
     * Replaces value instead of changing it, so the listener receives the new object; selection is
     * the packed range from SelectionRange.of.
     */
    private void update(String text, long selection) {
        value = new EditorConfig(new AnnotatedText(text), selection);
        if (onValueChange != null) {
            onValueChange.invoke(value);
        }
    }

    private String selectedText() {
        // getMin and getMax order the ends, so a backward selection (start 5, end 2) still yields
        // substring(2, 5).
        return value.text.text.substring(TextRange.getMin(value.selection), TextRange.getMax(value.selection));
    }

    public void copy(boolean cancelSelection) {
        if (pending == null || TextRange.isCollapsed(value.selection)) {
            return;
        }
        pending.setPrimaryClip(ClipData.newPlainText("text", selectedText()));
        if (cancelSelection) {
            int end = TextRange.getMax(value.selection);
            // Collapses the selection to its far end: copying 2..5 with cancelSelection leaves the
            // cursor at 5.
            update(value.text.text, SelectionRange.of(end, end));
        }
    }

    public void cut() {
        if (pending == null || TextRange.isCollapsed(value.selection)) {
            return;
        }
        pending.setPrimaryClip(ClipData.newPlainText("text", selectedText()));
        int start = TextRange.getMin(value.selection);
        String text = value.text.text;
        // Removes the selected span and puts the cursor where it began: "abcdef" with 1..3
        // selected becomes "adef", cursor 1.
        update(text.substring(0, start) + text.substring(TextRange.getMax(value.selection)), SelectionRange.of(start, start));
    }

    public void paste() {
        // getItemAt(0) needs at least one item, so an empty clip is rejected first.
        if (pending == null || !pending.hasPrimaryClip() || pending.getPrimaryClip().getItemCount() == 0) {
            return;
        }
        CharSequence clip = pending.getPrimaryClip().getItemAt(0).getText();
        if (clip == null) {
            return;
        }
        String text = value.text.text;
        int start = TextRange.getMin(value.selection);
        // The cursor lands after the pasted text: pasting "xy" over selection 2..4 of "abcdef"
        // gives "abxyef", cursor 4.
        int cursor = start + clip.length();
        update(text.substring(0, start) + clip + text.substring(TextRange.getMax(value.selection)), SelectionRange.of(cursor, cursor));
    }

    public void selectAll() {
        update(value.text.text, SelectionRange.of(0, value.text.text.length()));
    }

    /** Moves the selection end to the offset under position (packed floats). */
    public void extendSelectionTo(long position) {
        TextSelectionHandle layout = holder == null ? null : holder.selectionHandle();
        if (layout == null) {
            return;
        }
        int offset = layout.layout.paragraph.getOffsetForPosition(position);
        // Keeps the selection's start as the anchor and moves only its end, so the range may
        // become backward.
        update(value.text.text, SelectionRange.of(TextRange.getStart(value.selection), offset));
    }
}
