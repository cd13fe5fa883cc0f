package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** kotlinx runBlocking under the name the coroutine frames call. */
public final class Blocking {
    private Blocking() {
    }

    /** Runs block in context, blocking the calling thread until it ends; returns its value. */
    @SuppressWarnings("unchecked")
    public static Object runOn(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, CoroutineBase.block(block));
    }
}
