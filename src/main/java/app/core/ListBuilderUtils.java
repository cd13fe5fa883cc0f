package app.core;

/** Collection helpers under the name the app's files call. */
public final class ListBuilderUtils {
    private ListBuilderUtils() {
    }

    /** Kotlin's Set.plus(element): a new insertion-ordered set with element added last. */
    public static java.util.Set plusElement(java.util.Set set, Object element) {
        java.util.LinkedHashSet result = new java.util.LinkedHashSet(set);
        result.add(element);
        return result;
    }
}
