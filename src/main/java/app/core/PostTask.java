package app.core;

/** Writes one breadcrumb to a session's log, with its time since the session started. */
public final class PostTask implements Runnable {
    public final SessionState state;
    public final long elapsedMs;
    public final String message;

    public PostTask(SessionState state, long elapsedMs, String message) {
        this.state = state;
        this.elapsedMs = elapsedMs;
        this.message = message;
    }

    @Override
    public void run() {
        state.log.add(elapsedMs + " " + message);
    }
}
