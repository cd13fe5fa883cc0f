package app.core;

/** Holds the one shared consent config of the process (set under this class's lock). */
public final class ConsentProvider {
    public static ConsentConfig instance;

    private ConsentProvider() {
    }
}
