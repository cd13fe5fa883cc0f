package app.core;

import kotlin.coroutines.Continuation;

/**
 * The decompiled suspend lambdas' base (Kotlin's SuspendLambda) under the name the app's files
 * extend: a SuspendBody whose create a lambda overrides when it is started with a receiver.
 */
public abstract class SuspendLambda extends SuspendBody {
    protected SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public Continuation2 create(Object value, Continuation2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }
}
