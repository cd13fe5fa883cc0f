package app.core;

/** Helpers under the name the app's files call. */
public final class AnimationUtils {
    private AnimationUtils() {
    }

    /** Adds suppressed to th (Kotlin's addSuppressed); a throwable is not added to itself. */
    public static void addSuppressed(Throwable th, Throwable suppressed) {
        if (th != suppressed) {
            th.addSuppressed(suppressed);
        }
    }
}
