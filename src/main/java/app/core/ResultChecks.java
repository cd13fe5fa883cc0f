package app.core;

import kotlin.ResultKt;

/** kotlin ResultKt.throwOnFailure under the name the coroutine frames use. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object value) {
        ResultKt.throwOnFailure(value);
    }
}
