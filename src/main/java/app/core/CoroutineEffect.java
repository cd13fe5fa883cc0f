package app.core;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/**
 * A LaunchedEffect kept in a composition slot: when the composition keeps it, block is launched in
 * the effect context; when the composition drops it, the coroutine is cancelled.
 */
public final class CoroutineEffect implements RememberedEffect {
    public final Function2 block;
    private final CoroutineScope scope;
    private Job job;

    public CoroutineEffect(CoroutineContext context, Function2 block) {
        this.block = block;
        this.scope = CoroutineScopeKt.CoroutineScope(context);
    }

    @Override
    public void onRemembered() {
        if (job != null) {
            job.cancel(new CancellationException("Old job was still running!"));
        }
        job = CoroutineLauncher.launch(scope, null, null, block, 0);
    }

    @Override
    public void onForgotten() {
        if (job != null) {
            job.cancel(new CancellationException("The effect left the composition"));
        }
        job = null;
    }
}
