package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The crash reporter (Firebase Crashlytics under the app's names): one per process, keeping the
 * custom keys the app sets on its core's worker queue, where code can read them back.
 */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public final Core core = new Core();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    /** The reporter's core: its custom keys and its workers. */
    public static final class Core {
        public final Map<String, String> customKeys = new ConcurrentHashMap<>();
        public final Workers workers = new Workers();
    }

    /** The core's worker queues (one, run in order on a background thread). */
    public static final class Workers {
        public final ExecutorService commonQueue = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "crash-reporter");
            thread.setDaemon(true);
            return thread;
        });
    }
}
