package app.core;

/**
 * The measurement service: its session store, clock, logger, flags, event recorder and
 * analytics. The ensure methods throw when a part has not been created yet.
 */
public final class ServiceContext {
    /** The service's feature flags: a flag is on unless set otherwise. */
    public static final class ServiceConfig {
        public final java.util.Map<Flags.FeatureFlag, Boolean> overrides = new java.util.HashMap<>();

        public boolean flagEnabled(String appId, Flags.FeatureFlag flag) {
            Boolean value = overrides.get(flag);
            return value != null ? value : flag.defaultValue;
        }
    }

    /** Hears when a session ran out. */
    public static class Analytics {
        public int sessionTimeouts;

        public void onSessionTimeout() {
            sessionTimeouts++;
        }
    }

    public SessionStore store;
    public Object clock = new Object();
    public Logger4 logger;
    public final ServiceConfig config = new ServiceConfig();
    public EventRecorder recorder;
    public final Analytics analytics = new Analytics();
    public boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public Analytics analytics() {
        return analytics;
    }

    public static void ensureStore(SessionStore store) {
        if (store == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureLogger(Logger4 logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureRecorder(EventRecorder recorder) {
        if (recorder == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
