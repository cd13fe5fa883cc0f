package app.core;

/** The measurement service's session tracking: context is the service (a ServiceContext). */
public final class SessionManager {
    public final Object context;
    public boolean initialized;

    public SessionManager(Object context) {
        this.context = context;
    }

    /** The session code runs on the service's worker thread, which the stand-in does not check. */
    public void checkOnWorker() {
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
