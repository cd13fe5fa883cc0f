package app.core;

/** Kotlin range builders under the name EntitlementStore calls. */
public final class Ranges {
    private Ranges() {
    }

    /** The ints start until end, end excluded (Kotlin's until). */
    public static IndexRange until(int start, int end) {
        return end <= Integer.MIN_VALUE ? new IndexRange(1, 0) : new IndexRange(start, end - 1);
    }
}
