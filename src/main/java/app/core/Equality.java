package app.core;

/** Kotlin's Intrinsics.areEqual under the name WebBillingResult calls. */
public final class Equality {
    private Equality() {
    }

    /** Null-safe equality: both null, or equals. */
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
