package app.core;

/** What the download index holds for one title or episode: state, progress (%), bytes and source. */
public final class DownloadStatus {
    public final String id;
    public final DownloadState status;
    public final float progress;
    public final long bytesDownloaded;
    public final MediaRequest source;

    public DownloadStatus(String id, DownloadState status, float progress, long bytesDownloaded, MediaRequest source) {
        this.id = id;
        this.status = status;
        this.progress = progress;
        this.bytesDownloaded = bytesDownloaded;
        this.source = source;
    }

    /** No download for this id. */
    public DownloadStatus(String id) {
        this(id, DownloadState.NOT_DOWNLOADED, 0f, 0L, null);
    }
}
