package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The process-wide platform app (FirebaseApp's role): its components by type. */
public final class PlatformApp {
    /** The default app once it has been set up in this process. */
    public static volatile PlatformApp instance;

    public final Map<Object, Object> components = new ConcurrentHashMap<>();
    public volatile boolean deleted;

    public static PlatformApp getInstance() {
        PlatformApp app = instance;
        if (app == null) {
            throw new IllegalStateException("Default PlatformApp is not initialized in this process.");
        }
        return app;
    }

    public void ensureNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("PlatformApp was deleted");
        }
    }
}
