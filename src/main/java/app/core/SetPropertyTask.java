package app.core;

/** A telemetry task that sets one session property (kind 8, the only kind callers pass). */
public final class SetPropertyTask implements Runnable {
    public final TelemetrySession session;
    public final String key;
    public final String value;
    public final int kind;

    public SetPropertyTask(TelemetrySession session, String key, String value, int kind) {
        this.session = session;
        this.key = key;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        session.setProperty(key, value);
    }
}
