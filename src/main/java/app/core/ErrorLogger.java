package app.core;

import android.util.Log;

/** Reports unexpected states to the log. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    /** Reports a branch that no value should reach (a when without a match). */
    public static void logUnexpected() {
        Log.e("ErrorLogger", "Unexpected value: no branch matched");
    }

    /** Writes message at error level; the caller carries on. */
    public static void stateError(String message) {
        Log.e("ErrorLogger", message);
    }
}
