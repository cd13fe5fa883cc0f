package app.core;

/** Shared static helpers under the name the app's files call (renamed library functions). */
public final class AnalyticsLogger2 {
    private AnalyticsLogger2() {
    }

    /** value sp as a Compose TextUnit. */
    public static long sp(int value) {
        return TextUnits.pack(TextUnits.SP, value);
    }

    /** The application context, kept by MainActivity so it outlives the activity. */
    public static android.content.Context context;
}
