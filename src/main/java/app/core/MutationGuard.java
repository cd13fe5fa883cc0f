package app.core;

/** Throws for a state the caller cannot handle. */
public final class MutationGuard {
    private MutationGuard() {
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
