/*
 * Semantics modifier node that reports its merge and clear flags. It applies semantics by running
 * the stored properties function on the given scope.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class CallbackNode extends Props implements SemanticsModifier {
    /**
     * Not final, unlike clearingSemantics, so it can change after construction.
     */
    public boolean mergeDescendants;
    public final boolean clearingSemantics;
    public Function1 properties;

    public CallbackNode(Function1 properties, boolean mergeDescendants, boolean clearingSemantics) {
        this.mergeDescendants = mergeDescendants;
        this.clearingSemantics = clearingSemantics;
        this.properties = properties;
    }

    @Override
    public final boolean shouldClearDescendants() {
        return this.clearingSemantics;
    }

    @Override
    public final void applySemantics(DrawScope scope) {
        // The function's return value is ignored.
        this.properties.invoke(scope);
    }

    @Override
    public final boolean shouldMergeDescendants() {
        return this.mergeDescendants;
    }
}
