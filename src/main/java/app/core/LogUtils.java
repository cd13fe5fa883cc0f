package app.core;

import android.util.Log;

/** Logging helpers under the name the app's files call. */
public final class LogUtils {
    private LogUtils() {
    }

    /**
     * The debug log call as the build left it: the message was dropped, so there is nothing to
     * write; the flag and defaults mask are the call's remaining arguments.
     */
    public static void debug(boolean enabled, int defaults) {
    }

    /** Writes message (and throwable) at error level under tag; the defaults mask is unused. */
    public static void error(String tag, String message, Throwable throwable, int defaults) {
        Log.e(tag, message, throwable);
    }

    /** Kotlin's ensureUnicodeCase: a case-insensitive pattern also folds Unicode case. */
    public static int regexFlags(int flags) {
        return RegexFlags.flagsOf(flags);
    }

    /** Logs message under tag at level (Android priority: 3 debug, 4 info, 5 warn, 6 error). */
    public static void log(String tag, String message, Throwable throwable, int level) {
        android.util.Log.println(level, tag, throwable == null ? String.valueOf(message)
                : message + "\n" + android.util.Log.getStackTraceString(throwable));
    }
}
