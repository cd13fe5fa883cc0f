package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * A coroutine scope that lives as long as its place in the composition (rememberCoroutineScope):
 * its coroutines run on the main thread and are cancelled when the place leaves the composition.
 */
public final class CompositionScope implements CoroutineScope2, RememberedEffect {
    private final CoroutineContext context;

    public CompositionScope() {
        this(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
    }

    /** A scope of context (a running coroutine's, for the blocks it runs). */
    public CompositionScope(CoroutineContext context) {
        this.context = context;
    }

    /** The scope remembered at this place of the composition (made on first use). */
    public static CompositionScope remember(Composer composer) {
        Object value = composer.rememberedValue();
        if (value == ComposerEmpty.INSTANCE) {
            value = new CompositionScope();
            composer.updateRememberedValue(value);
        }
        return (CompositionScope) value;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        JobKt.cancel(context, null);
    }
}
