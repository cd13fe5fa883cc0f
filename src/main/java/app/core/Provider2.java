package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A scrollable node: the scope its offset changes are launched in and the scroll logic they drive. */
public class Provider2 {
    public final CoroutineScope scope;
    public final ScrollLogic target;

    public Provider2(CoroutineScope scope, ScrollLogic target) {
        this.scope = scope;
        this.target = target;
    }

    public final CoroutineScope coroutineScope() {
        return scope;
    }
}
