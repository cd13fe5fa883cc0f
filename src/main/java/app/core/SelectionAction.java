package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Two roles: an edit that sets the selection from start to end (Compose's SetSelectionCommand),
 * and a context-menu action on a field (kind 0 shows the selection toolbar again, 1 selects all,
 * 2 asks for autofill).
 */
public final class SelectionAction extends EditCommand implements Function0 {
    public final int start;
    public final int end;
    public final FieldSelectionState state;
    public final int kind;

    public SelectionAction(int start, int end) {
        this.start = start;
        this.end = end;
        this.state = null;
        this.kind = -1;
    }

    public SelectionAction(FieldSelectionState state, int kind) {
        this.start = 0;
        this.end = 0;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void applyTo(Buffer buffer) {
        int length = buffer.text.length();
        buffer.selectionStart = Math.max(0, Math.min(Math.min(start, end), length));
        buffer.selectionEnd = Math.max(0, Math.min(Math.max(start, end), length));
    }

    @Override
    public Object invoke() {
        if (state == null) {
            return super.invoke();
        }
        switch (kind) {
            case 0:
                state.toolbarShown = true;
                break;
            case 1:
                state.selectAll();
                break;
            default:
                if (state.onAutofill != null) {
                    state.onAutofill.invoke();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
