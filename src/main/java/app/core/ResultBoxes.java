package app.core;

import kotlin.ResultKt;

/** The boxed form of a failed kotlin.Result, as compiled coroutine frames receive it. */
public final class ResultBoxes {
    private ResultBoxes() {
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
