package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The app's telemetry session: keeps the properties and log lines it is given, in memory. */
public final class TelemetrySession {
    public final Dispatch dispatch;
    public final long startMillis;
    public final Map<String, String> properties = Collections.synchronizedMap(new LinkedHashMap<>());
    public final List<LogLine> logLines = Collections.synchronizedList(new ArrayList<>());

    public TelemetrySession(TaskQueue queue, long startMillis) {
        this.dispatch = new Dispatch(queue);
        this.startMillis = startMillis;
    }

    public void setProperty(String key, String value) {
        properties.put(key, value);
    }

    public void log(long elapsedMillis, String message) {
        logLines.add(new LogLine(elapsedMillis, message));
    }

    /** Where the session's tasks go: its serial queue. */
    public static final class Dispatch {
        public final TaskQueue target;

        public Dispatch(TaskQueue target) {
            this.target = target;
        }
    }

    /** A log line and the milliseconds from the session start to it. */
    public static final class LogLine {
        public final long elapsedMillis;
        public final String message;

        public LogLine(long elapsedMillis, String message) {
            this.elapsedMillis = elapsedMillis;
            this.message = message;
        }

        @Override
        public String toString() {
            return "+" + elapsedMillis + " ms " + message;
        }
    }
}
