package app.core;

import android.net.Uri;

/** URI helpers under the name the app's files call. */
public final class UriUtils {
    private UriUtils() {
    }

    /** The URI a load ended at, as its stats recorded it (after any redirects). */
    public static Uri resolve(Uri lastOpenedUri) {
        return lastOpenedUri;
    }
}
