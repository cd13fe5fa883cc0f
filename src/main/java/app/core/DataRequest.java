package app.core;

import android.net.Uri;

/** What to load (media3's DataSpec): its URI. */
public class DataRequest {
    public final Uri uri;

    public DataRequest(Uri uri) {
        this.uri = uri;
    }
}
