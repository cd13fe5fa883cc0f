package app.core;

/** Guava-style precondition checks; the messages come from AppHelpers. */
public final class Preconditions {
    private Preconditions() {
    }

    /** Requires 0 <= index <= size. */
    public static int checkPositionIndex(int index, int size) {
        AppHelpers.checkPositionIndex(index, size);
        return index;
    }

    /** Requires 0 <= start <= end <= size. */
    public static void checkPositionIndexes(int start, int end, int size) {
        AppHelpers.checkStartEnd(start, end, size);
    }

    /** Throws IllegalArgumentException(message) when expression is false; the message comes first. */
    public static void checkArgument(String message, boolean expression) {
        AppHelpers.checkArgument(message, expression);
    }
}
