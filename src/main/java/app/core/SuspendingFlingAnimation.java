/*
 * Runs a fling on the dispatcher captured at construction: resolve wraps the velocity, this object
 * and the scope in a FlingResolveTask and suspends through withContext.
 */
package app.core;

public final class SuspendingFlingAnimation implements Resolver {

    public AnimationSpec animateFling;

    public final CoroutineContext2 dispatcher;

    /**
     * Creates a new instance
     *
     * @param animateFling fling behavior
     */
    public SuspendingFlingAnimation(AnimationSpec animateFling) {
        // Read once here; later changes to DispatcherHolder do not affect an existing instance.
        CoroutineContext2 dispatcher = DispatcherHolder.dispatcher;
        this.animateFling = animateFling;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object resolve(
            DecayCurve animationScope,
            float initialVelocity,
            Continuation2 continuation2) {
        FlingResolveTask task = new FlingResolveTask(initialVelocity, this, animationScope, null);
        return CoroutineLauncher.withContext(dispatcher, task, continuation2);
    }

}
