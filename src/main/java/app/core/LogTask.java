package app.core;

/** A telemetry task that adds one log line, stamped with the time since the session start. */
public final class LogTask implements Runnable {
    public final TelemetrySession session;
    public final long elapsedMillis;
    public final String message;

    public LogTask(TelemetrySession session, long elapsedMillis, String message) {
        this.session = session;
        this.elapsedMillis = elapsedMillis;
        this.message = message;
    }

    @Override
    public void run() {
        session.log(elapsedMillis, message);
    }
}
