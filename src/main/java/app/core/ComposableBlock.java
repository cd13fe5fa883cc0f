package app.core;

/** A composable lambda under the name the app's files use for it. */
public class ComposableBlock extends ComposableLambdaImpl {
    public ComposableBlock(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
