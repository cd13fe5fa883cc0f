package app.core;

import android.util.Log;

/** Warnings of the runtime code, written to the Android log. */
public final class Logger3 {
    private Logger3() {
    }

    public static void warn(String message) {
        Log.w("app.core", message);
    }
}
