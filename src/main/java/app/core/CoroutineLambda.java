package app.core;

import kotlin.coroutines.Continuation;

/** The decompiled suspend lambdas' base (Kotlin's SuspendLambda) under another name the app's files extend. */
public abstract class CoroutineLambda extends SuspendLambda {
    protected CoroutineLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
