package app.core;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/** A launched effect kept in a composition slot (Compose's LaunchedEffectImpl): runs block while remembered. */
public final class LaunchedEffectSlot implements RememberedEffect {
    public final Function2 block;
    private Job job;

    public LaunchedEffectSlot(Function2 block) {
        this.block = block;
    }

    @Override
    public void onRemembered() {
        if (job != null) {
            job.cancel(null);
        }
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // The app's own suspend lambdas read their receiver as CoroutineScope2 and their continuation as
        // ContinuationCallback (CoroutineBase.block adapts the continuation).
        kotlin.jvm.functions.Function2 adapted = CoroutineBase.block(block);
        job = BuildersKt.launch(scope, scope.getCoroutineContext(), CoroutineStart.DEFAULT, (receiver, continuation) ->
                adapted.invoke(new CompositionScope(((CoroutineScope) receiver).getCoroutineContext()), continuation));
    }

    @Override
    public void onForgotten() {
        if (job != null) {
            job.cancel(null);
            job = null;
        }
    }
}
