package app.core;

/** Shared static helpers under the name the app's files call (renamed library functions). */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /** kotlinx launch: a null context or start means the default (empty context, DEFAULT start). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope,
            kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start,
            kotlin.jvm.functions.Function2 block, int defaults) {
        return kotlinx.coroutines.BuildersKt.launch(scope,
                context != null ? context : kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                start != null ? start : kotlinx.coroutines.CoroutineStart.DEFAULT,
                CoroutineBase.block(block));
    }

    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope,
            kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start,
            kotlin.jvm.functions.Function2 block) {
        return launch(scope, context, start, block, 0);
    }

    /** Launches task (its run gets the new coroutine's scope as receiver). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope,
            kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start,
            SuspendTask2 task, int defaults) {
        kotlin.jvm.functions.Function2 block =
                (receiver, continuation) -> task.run(receiver, (kotlin.coroutines.Continuation) continuation);
        return launch(scope, context, start, block, defaults);
    }

    /** Launches task (a suspend call without receiver). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope,
            kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start,
            SetOffsetCoroutine task, int defaults) {
        kotlin.jvm.functions.Function2 block =
                (receiver, continuation) -> task.invoke((kotlin.coroutines.Continuation) continuation);
        return launch(scope, context, start, block, defaults);
    }

    /** Launches the web code activation (ActivateTask's suspend invoke). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope,
            kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start,
            ActivateTask task, int defaults) {
        kotlin.jvm.functions.Function2 block =
                (receiver, continuation) -> task.invoke((kotlin.coroutines.Continuation) continuation);
        return launch(scope, context, start, block, defaults);
    }

    /** Launches the licence key activation (ActivationJob's activate). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope,
            kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start,
            ActivationJob job, int defaults) {
        kotlin.jvm.functions.Function2 block =
                (receiver, continuation) -> job.activate((kotlin.coroutines.Continuation) continuation);
        return launch(scope, context, start, block, defaults);
    }

    /** Launches a new web checkout (CatalogRefreshCoroutine's run). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope,
            kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start,
            CatalogRefreshCoroutine task, int defaults) {
        kotlin.jvm.functions.Function2 block =
                (receiver, continuation) -> task.run((kotlin.coroutines.Continuation) continuation);
        return launch(scope, context, start, block, defaults);
    }

    /**
     * Runs a decompiled suspend lambda on the given dispatcher and waits for its result (for
     * callers that run on a background thread already).
     */
    public static Object runOn(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 frame) {
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(context,
                    (scope, continuation) -> FrameRunner.INSTANCE.run(frame, (kotlin.coroutines.Continuation) continuation));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new java.util.concurrent.CancellationException(e.getMessage());
        }
    }

    /** A licence key as typed without spaces, in capitals (checked against the MFX-… format next). */
    public static String normalizeKey(String key) {
        return key.replaceAll("\\s+", "").toUpperCase(java.util.Locale.ROOT);
    }

    public static kotlinx.coroutines.Job launchDefault(kotlinx.coroutines.CoroutineScope scope,
            kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start,
            kotlin.jvm.functions.Function2 block, int defaults) {
        return launch(scope, context, start, block, defaults);
    }

    /** kotlinx async with the DEFAULT start; a null context means the empty context. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static DeferredJob async(kotlinx.coroutines.CoroutineScope scope,
            kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, int defaults) {
        return new DeferredJob(kotlinx.coroutines.BuildersKt.async(scope,
                context != null ? context : kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, CoroutineBase.block(block)));
    }

    /** kotlinx withContext called with the caller's continuation; returns the value or COROUTINE_SUSPENDED. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object withContext(kotlin.coroutines.CoroutineContext context,
            kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(context, CoroutineBase.block(block), continuation);
    }

    /**
     * The remembered transition of a composable to targetState (Compose's updateTransition): on each
     * composition it moves to targetState, which in the stand-in becomes its current state at once.
     */
    public static TextHandleConfig updateTransition(Object targetState, String label, Composer composer, int changed) {
        Object value = composer.rememberedValue();
        if (value == ComposerEmpty.INSTANCE) {
            value = new TextHandleConfig(new TransitionAnimation(targetState), null, label);
            composer.updateRememberedValue(value);
        }
        TextHandleConfig transition = (TextHandleConfig) value;
        transition.updateTarget(targetState);
        return transition;
    }

    /** The remembered animation of one value of transition (Compose's createDeferredAnimation). */
    public static DeferredAnimation createDeferredAnimation(TextHandleConfig transition, TwoWayConverter converter, String label, Composer composer) {
        boolean changed = composer.changed(transition);
        Object value = composer.rememberedValue();
        if (changed || value == ComposerEmpty.INSTANCE) {
            value = new DeferredAnimation(transition, converter, label);
            composer.updateRememberedValue(value);
        }
        return (DeferredAnimation) value;
    }
}
