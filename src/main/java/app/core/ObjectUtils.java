package app.core;

/** Shared static helpers under the name the app's files call (renamed library functions). */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** The three parts joined. */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** Null-safe equals (Kotlin's Intrinsics.areEqual). */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The ViewModelStoreOwner set on view or its nearest ancestor, or null. */
    public static androidx.lifecycle.ViewModelStoreOwner findViewModelStoreOwner(android.view.View view) {
        return androidx.lifecycle.ViewTreeViewModelStoreOwner.get(view);
    }

    /** Kotlin's Intrinsics.areEqual: both null, or equals. */
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Null-safe equals (Kotlin's Intrinsics.areEqual). */
    public static boolean equalsSafe(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Kotlin's a == b for two nullable values: both null, or equal. */
    public static boolean equalsNullable(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Null-safe equals (Kotlin's Intrinsics.areEqual). */
    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Kotlin's lateinit failure: throws for the uninitialised property. */
    public static void throwUninitialized(String propertyName) {
        Checks.throwUninitialized(propertyName);
    }
}
