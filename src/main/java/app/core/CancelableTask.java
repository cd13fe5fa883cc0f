package app.core;

import kotlin.jvm.functions.Function0;

/** A task whose callback is dropped when it is cancelled. */
public final class CancelableTask {
    public Function0 callback;

    public CancelableTask(Function0 callback) {
        this.callback = callback;
    }
}
