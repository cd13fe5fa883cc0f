/*
 * A no-argument function that acts on a ComposeScope according to kind. Kind 0 calls applyChanges
 * with two nulls and returns Unit, and any other kind returns currentValue.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class DeferredCall implements Function0 {
    public final int kind;
    public final ComposeScope owner;

    /**
     * The tag argument only selects this overload, and kind is fixed at 0.
     */
    public DeferredCall(ComposeScope composeScope, ConstructorTag tag) {
        this.kind = 0;
        this.owner = composeScope;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ComposeScope composeScope = this.owner;
        switch (i) {
            case 0:
                composeScope.applyChanges(null, null);
                return UnitResult.INSTANCE;
            case 1:
                return composeScope.currentValue();
            default:
                return composeScope.currentValue();
        }
    }

    public DeferredCall(ComposeScope composeScope, int i) {
        this.kind = i;
        this.owner = composeScope;
    }
}
