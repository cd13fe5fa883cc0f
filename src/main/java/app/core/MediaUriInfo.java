/*
 * Immutable holder for a media Uri, a long stored as its size in bytes, and integer flags.
 */
package app.core;

import android.net.Uri;

public final class MediaUriInfo {
    public final Uri uri;
    public final long sizeBytes;
    public final int flags;

    public MediaUriInfo(Uri uri, long j, int i) {
        this.uri = uri;
        this.sizeBytes = j;
        this.flags = i;
    }
}
