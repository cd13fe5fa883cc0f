package app.core;

/** Composables of the UI facade. */
public final class KeyNavigation {
    private KeyNavigation() {
    }

    /** An empty box with the modifier (sized and focusable by it); restarts through LambdaDispatcher case 5. */
    public static void content(ComposeState modifier, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1977734045);
        ComposeNode box = new ComposeNode(ComposeNode.LAYOUT);
        box.policy = new MeasurePolicy(MeasurePolicy.BOX, 0, 0.0f);
        box.modifier = modifier;
        c.emit(box);
        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LambdaDispatcher(modifier, 5);
        }
    }
}
