package app.core;

import android.util.Log;

/** Logging and node helpers under the name the app's files call. */
public final class CommonUtil {
    private CommonUtil() {
    }

    /** Logs message followed by value as a warning of the metadata parser. */
    public static void logWarning(int value, String message) {
        Log.w("MetadataUtil", message + value);
    }

    /** Sets the composite key hash of the current node (Compose's Updater.set with applyUpdate). */
    public static void applyCompositeKeyHash(int keyHash, Composer composer, Object setter, Composer updater, Object applyUpdate) {
        composer.apply(keyHash, setter);
    }
}
