package app.core;

/** The state of an offline download. */
public enum DownloadState {
    NOT_DOWNLOADED,
    QUEUED,
    DOWNLOADING,
    STOPPED,
    COMPLETED,
    FAILED,
    REMOVING
}
