package app.core;

/** Compose's rememberComposableLambda under the name the screen text slots call (LambdaFactory's). */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ModifierSlot remember(int key, Object block, Composer composer) {
        return LambdaFactory.composable(key, block, composer);
    }
}
