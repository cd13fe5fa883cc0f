/*
 * Action that passes its stored index and value to a ComponentHolderListener's update. The target
 * must be of that type or the cast fails.
 */
package app.core;

public final class IndexedSetAction implements ObjectAction {
    public final int index;
    public final int value;

    public IndexedSetAction(int index, int value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final void invoke(Object target) {
        int newValue = this.value;
        ((ComponentHolderListener) target).update(this.index, newValue);
    }
}
