package app.core;

/**
 * A remembered composable lambda under the name most screens use: the same class as
 * ComposableLambdaImpl (invoking it runs the block inside a group of its key).
 */
public final class ModifierSlot extends ComposableLambdaImpl {
    public ModifierSlot(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
