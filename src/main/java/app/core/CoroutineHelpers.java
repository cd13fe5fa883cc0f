package app.core;

/** Coroutine result helpers under the name the search frame calls. */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    /** Rethrows the exception when value is a failed kotlin.Result. */
    public static void throwOnFailure(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
    }
}
