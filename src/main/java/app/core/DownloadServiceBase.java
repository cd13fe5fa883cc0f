package app.core;

import androidx.media3.exoplayer.offline.DownloadService;

/** The app's Media3 download service base: one foreground notification with a fixed id. */
public abstract class DownloadServiceBase extends DownloadService {
    public static final int FOREGROUND_NOTIFICATION_ID = 1;

    protected DownloadServiceBase() {
        super(FOREGROUND_NOTIFICATION_ID);
    }
}
