package app.core;

/** Null-safe equals (Kotlin's Intrinsics.areEqual) under the name ShardCatalog calls. */
public final class ObjectTools {
    private ObjectTools() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
