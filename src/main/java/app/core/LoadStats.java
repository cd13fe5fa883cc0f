package app.core;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

/** What a load read (media3's StatsDataSource): the URI it ended at, the response headers and the byte count. */
public final class LoadStats {
    public Uri uri;
    public Map responseHeaders = Collections.emptyMap();
    public long bytesLoaded;
}
