package app.core;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's equality check under the name the app's files call. */
public final class ObjectHelpers {
    private ObjectHelpers() {
    }

    /** Null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
