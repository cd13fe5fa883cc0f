package app.core;

/** The consent SDK's current flags and core configuration (one per process). */
public final class CmpState {
    private static final CmpState INSTANCE = new CmpState();

    public ConsentFlags consentFlags = new ConsentFlags();
    public CoreConfig coreConfig = new CoreConfig();

    public static CmpState get() {
        return INSTANCE;
    }
}
