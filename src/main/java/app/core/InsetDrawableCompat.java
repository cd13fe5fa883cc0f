package app.core;

import android.util.Log;

import java.io.File;

/** File problems reported to the log. */
public final class InsetDrawableCompat {
    private InsetDrawableCompat() {
    }

    /** Logs message followed by the file. */
    public static void reportFile(File file, String message) {
        Log.w("FirebaseSessions", message + file);
    }
}
