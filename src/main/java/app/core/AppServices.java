package app.core;

/** Shared objects under the name the app's files read them from. */
public final class AppServices {
    /** Referential equality: only the same instance is no change. */
    public static final MutationPolicy statePolicy = (a, b) -> a == b;

    /** The context key of the job element ({@link CoroutineJob}). */
    public static final ElementKey JOB_KEY = new ElementKey() {
    };

    private AppServices() {
    }
}
