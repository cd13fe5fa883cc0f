package app.core;

/** Kotlin's Result helpers (kotlin.ResultKt) under the name the decompiled coroutine frames call. */
public final class ResultKt2 {
    private ResultKt2() {
    }

    /** modifier, telling callback whether the element has focus (Compose's onFocusChanged { callback(it.isFocused) }). */
    public static Modifier withCallback(Modifier modifier, kotlin.jvm.functions.Function1 callback) {
        return modifier.with("onFocusChanged", callback);
    }

    /** Rethrows the exception when value is a failed kotlin.Result (a frame resumed with a failure). */
    public static void throwOnFailure(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
    }

    /** Fails when the result at index is not the one that context's slots hold there. */
    public static void checkResult(EventContext context, int index, Object result) {
        if (context.slots[index] != result) {
            throw new IllegalStateException("Slot table is out of sync at " + index);
        }
    }
}
