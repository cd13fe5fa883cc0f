package app.core;

/** media3's Assertions.checkState under the name the renderer factory calls. */
public final class StateChecks {
    private StateChecks() {
    }

    /** Throws IllegalStateException when the condition is false. */
    public static void checkState(boolean condition) {
        Checks.checkState(condition);
    }
}
