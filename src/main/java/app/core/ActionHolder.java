package app.core;

import kotlin.jvm.functions.Function0;

/** A labelled action that shows itself as a button. */
public final class ActionHolder {
    public final String label;
    public final Function0 action;

    public ActionHolder(String label, Function0 action) {
        this.label = label;
        this.action = action;
    }

    /** Emits the button; restarts through LambdaDispatcher case 6. */
    public void content(Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1455410367);
        ComposeNode button = new ComposeNode(ComposeNode.BUTTON);
        button.text = label;
        button.onClick = action;
        c.emit(button);
        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LambdaDispatcher(this, 6);
        }
    }
}
