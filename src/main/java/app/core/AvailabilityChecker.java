package app.core;

/** Play services' availability checker, one shared instance. */
public final class AvailabilityChecker {
    public static final AvailabilityChecker shared = new AvailabilityChecker();

    private AvailabilityChecker() {
    }
}
