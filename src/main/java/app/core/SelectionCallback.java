package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Continue" on the start-up notice (only offered once the catalog is ready and has channels): the
 * main screen shows (contentReady). The notice's checkbox asks for its action: with the box ticked
 * the action is requested (actionRequested) and runs now (runRequested), and the status line shows
 * refreshing_library (statusKey) meanwhile; an unticked box requests nothing.
 */
public final class SelectionCallback implements Function0 {
    public final MutableState actionRequested;
    public final MutableState checked;
    public final MutableState contentReady;
    public final MutableState runRequested;
    public final MutableState statusKey;

    public SelectionCallback(MutableState actionRequested, MutableState checked, MutableState contentReady,
            MutableState runRequested, MutableState statusKey) {
        this.actionRequested = actionRequested;
        this.checked = checked;
        this.contentReady = contentReady;
        this.runRequested = runRequested;
        this.statusKey = statusKey;
    }

    @Override
    public Object invoke() {
        boolean ticked = Boolean.TRUE.equals(checked.getValue());
        actionRequested.setValue(ticked);
        if (ticked) {
            runRequested.setValue(Boolean.TRUE);
            statusKey.setValue("refreshing_library");
        }
        contentReady.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
