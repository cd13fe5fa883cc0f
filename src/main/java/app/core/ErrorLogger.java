package app.core;

import android.util.Log;

/** Reports unexpected states to the log. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    /** Writes message at error level; the caller carries on. */
    public static void stateError(String message) {
        Log.e("ErrorLogger", message);
    }
}
