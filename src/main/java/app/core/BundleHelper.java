package app.core;

import android.os.Build;
import android.os.Bundle;

/** Bundle helpers (androidx BundleCompat) under the name the app's files call. */
public final class BundleHelper {
    private BundleHelper() {
    }

    /** The ActivityResult stored under key (API 33+ typed lookup), or null. */
    public static Object getParcelable(Bundle bundle, String key) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return bundle.getParcelable(key, ActivityResult.class);
        }
        Object value = bundle.getParcelable(key);
        return value instanceof ActivityResult ? value : null;
    }
}
