package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The two children FetchTask type 0 launches: kind 0 the ad fetch, kind 15 the load. Nothing in
 * the program starts type 0 or says what its fetch and load do, so each finishes at once.
 */
public final class AdLoadCoroutine implements Function2 {
    public final Object variant;
    public final Object target;
    public final int kind;

    public AdLoadCoroutine(Object variant, Object target, TaskContinuation completion, int kind) {
        this.variant = variant;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
