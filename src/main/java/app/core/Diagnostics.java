package app.core;

import android.util.Log;

/** Diagnostic messages under the name the app's files call. */
public final class Diagnostics {
    private Diagnostics() {
    }

    /** Writes message to the warning log. */
    public static void warn(String message) {
        Log.w("Diagnostics", message);
    }
}
