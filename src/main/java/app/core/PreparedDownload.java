package app.core;

/**
 * An offline download ready to enqueue: the request as asked, the request as resolved, the media3
 * download request built from it and when it was prepared (ms).
 */
public final class PreparedDownload {
    public final DownloadRequest remoteRequest;
    public final DownloadRequest request;
    public final androidx.media3.exoplayer.offline.DownloadRequest downloadRequest;
    public final long createdAt;

    public PreparedDownload(DownloadRequest remoteRequest, DownloadRequest request,
            androidx.media3.exoplayer.offline.DownloadRequest downloadRequest, long createdAt) {
        this.remoteRequest = remoteRequest;
        this.request = request;
        this.downloadRequest = downloadRequest;
        this.createdAt = createdAt;
    }
}
