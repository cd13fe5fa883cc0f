package app.core;

import androidx.media3.common.MimeTypes;

/** MIME type kinds (Media3's MimeTypes) under the name the app's files call. */
public final class MimeTypeChecks {
    private MimeTypeChecks() {
    }

    public static boolean isVideo(String mimeType) {
        return MimeTypes.isVideo(mimeType);
    }

    public static boolean isAudio(String mimeType) {
        return MimeTypes.isAudio(mimeType);
    }

    public static boolean isImage(String mimeType) {
        return MimeTypes.isImage(mimeType);
    }
}
