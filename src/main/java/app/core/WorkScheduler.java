package app.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** The consent SDK's UI session: its id and the log of its UI events (name and value, in order). */
public final class WorkScheduler {
    public static final UUID sessionId = UUID.randomUUID();
    public static final EventLogger eventLogger = new EventLogger();

    private WorkScheduler() {
    }

    /** Records the consent screens' UI events. */
    public static final class EventLogger {
        public final List<String> events = Collections.synchronizedList(new ArrayList<>());

        public void log(String name, String value) {
            events.add(name + "=" + value);
            Log.d("ChoiceCmp", "event " + name + " " + value + " (session " + sessionId + ")");
        }
    }
}
