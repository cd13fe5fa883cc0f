package app.core;

/** Kotlin's Intrinsics.areEqual under the name WebBillingResult calls. */
public final class Equality {
    private Equality() {
    }

    /** Null-safe equality: both null, or equals. */
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Whether a and b are equal (both null counts as equal). */
    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
