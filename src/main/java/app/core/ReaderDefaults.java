/*
 * Holds one shared ReaderConfig for callers that want the default settings.
 */
package app.core;

/** The default ReaderConfig. */
public final class ReaderDefaults {
    public static final ReaderConfig config = new ReaderConfig();

    private ReaderDefaults() {
    }
}
