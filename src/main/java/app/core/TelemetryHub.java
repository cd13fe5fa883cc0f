package app.core;

/** The app's telemetry: one session per process, started on first use. */
public final class TelemetryHub {
    private static TelemetryHub instance;

    public final TelemetrySession session;

    private TelemetryHub() {
        session = new TelemetrySession(new TaskQueue("telemetry"), System.currentTimeMillis());
    }

    public static synchronized TelemetryHub getInstance() {
        if (instance == null) {
            instance = new TelemetryHub();
        }
        return instance;
    }
}
