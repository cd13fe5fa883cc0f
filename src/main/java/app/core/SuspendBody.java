package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The base of the decompiled suspend lambdas (Kotlin's SuspendLambda) whose create takes and gives a
 * Continuation2 and whose invoke casts its receiver to CoroutineScope2.
 */
public abstract class SuspendBody extends CoroutineBase implements Continuation2 {
    protected SuspendBody(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** A fresh copy of this lambda for one run with value as its receiver. */
    public abstract Continuation2 create(Object value, Continuation2 completion);

    /**
     * body as a kotlinx suspend block (for withContext, launch ...): the library's scope and
     * continuation reach body's invoke as a CoroutineScope2 and a Continuation2.
     */
    public static Function2 asBlock(Function2 body) {
        return (receiver, continuation) -> body.invoke(scopeOf(receiver), continuationOf(continuation));
    }

    private static CoroutineScope2 scopeOf(Object receiver) {
        if (receiver == null || receiver instanceof CoroutineScope2) {
            return (CoroutineScope2) receiver;
        }
        CoroutineScope scope = (CoroutineScope) receiver;
        return scope::getCoroutineContext;
    }

    private static Continuation2 continuationOf(Object continuation) {
        if (continuation instanceof Continuation2) {
            return (Continuation2) continuation;
        }
        Continuation delegate = (Continuation) continuation;
        return new Continuation2() {
            @Override
            public CoroutineContext getContext() {
                return delegate.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                delegate.resumeWith(result);
            }
        };
    }
}
