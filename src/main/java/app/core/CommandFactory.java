package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Builds the delete command of a key (kind 7: previous character, 8: next character, 9: previous
 * word, 10: next word, 11: to the line start, 12: to the line end) for a collapsed cursor, or
 * null when there is nothing to delete.
 */
public final class CommandFactory implements Function1 {
    public final int kind;

    public CommandFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        TextCursorState state = (TextCursorState) arg;
        String text = state.currentText.text;
        int cursor = TextRange.getEnd(state.selection);
        Integer target;
        switch (kind) {
            case 7:
                target = cursor > 0 ? Integer.valueOf(text.offsetByCodePoints(cursor, -1)) : null;
                break;
            case 8:
                target = cursor < text.length() ? Integer.valueOf(text.offsetByCodePoints(cursor, 1)) : null;
                break;
            case 9:
                target = state.getPrevWordStartOffset();
                break;
            case 10:
                target = state.getNextWordEndOffset();
                break;
            case 11:
                target = state.getLineStartOffset();
                break;
            default:
                target = state.getLineEndOffset();
                break;
        }
        if (target == null || target.intValue() == cursor) {
            return null;
        }
        int to = target.intValue();
        return to < cursor ? new DeleteSurroundingCommand(cursor - to, 0) : new DeleteSurroundingCommand(0, to - cursor);
    }
}
