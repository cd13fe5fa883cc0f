package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Starts block in scope at once, on the caller's thread until it suspends (kind 4: a menu action). */
public final class ActionWrapper implements Function0 {
    public final int kind;
    public final CoroutineScopeRef scope;
    public final kotlin.jvm.functions.Function2 block;

    public ActionWrapper(int kind, CoroutineScopeRef scope, kotlin.jvm.functions.Function2 block) {
        this.kind = kind;
        this.scope = scope;
        this.block = block;
    }

    @Override
    public Object invoke() {
        CoroutineLauncher.launch(scope, null, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, block);
        return Unit.INSTANCE;
    }
}
