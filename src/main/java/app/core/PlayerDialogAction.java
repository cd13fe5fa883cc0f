package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closes the "watching with ads" player dialog: it hides, counts as seen (playerDialogState), and a
 * playback action parked for the ads (pendingAction, see BreakInvoker) runs now.
 */
public final class PlayerDialogAction implements Function0 {
    public final MutableState visible;
    public final MutableState playerDialogState;
    public final MutableState pendingAction;

    public PlayerDialogAction(LifecycleActivity activity, boolean isWide, MutableState visible,
            MutableState chapterProgress, MutableState pendingChapter, MutableState activeChapter,
            MutableState playerDialogState, MutableState pendingAction) {
        this.visible = visible;
        this.playerDialogState = playerDialogState;
        this.pendingAction = pendingAction;
    }

    @Override
    public Object invoke() {
        visible.setValue(Boolean.FALSE);
        playerDialogState.setValue(Boolean.TRUE);
        Object parked = pendingAction.getValue();
        if (parked instanceof Function0) {
            pendingAction.setValue(null);
            ((Function0) parked).invoke();
        }
        return Unit.INSTANCE;
    }
}
