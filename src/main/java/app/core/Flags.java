package app.core;

/** The measurement service's feature flags. */
public final class Flags {
    /** A feature flag with its default. */
    public static final class FeatureFlag {
        public final String name;
        public final boolean defaultValue;

        public FeatureFlag(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }

    /** Whether a session started on detecting the foreground carries the elapsed realtime. */
    public static final FeatureFlag foregroundElapsedTime = new FeatureFlag("foreground_elapsed_time", true);

    private Flags() {
    }
}
