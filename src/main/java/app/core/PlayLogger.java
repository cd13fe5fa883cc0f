package app.core;

import android.util.Log;

import java.util.Locale;

/** A logger of the Play libraries: messages go to the "PlayCore" log tag, prefixed by this logger's tag. */
public class PlayLogger {
    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    /** Logs a warning: message formatted with args. */
    public static void warn(String tag, String message, Object[] args) {
        Log.w("PlayCore", tag + " : " + (args.length > 0 ? String.format(Locale.US, message, args) : message));
    }
}
