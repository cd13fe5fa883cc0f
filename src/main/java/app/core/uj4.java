package app.core;

/** Builds the parts of a session event (Firebase Sessions' SessionEvents), as ActivationJob.sendReport calls it. */
public final class uj4 {
    public static final uj4 a = new uj4();

    private uj4() {
    }

    /** The application an event belongs to, as the event carries it (here the app object itself). */
    public Object a(Object application) {
        return application;
    }
}
