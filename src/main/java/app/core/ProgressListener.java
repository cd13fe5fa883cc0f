package app.core;

/** Told a download's progress: content length, bytes downloaded and percentage (media3's Downloader.ProgressListener). */
public interface ProgressListener extends androidx.media3.exoplayer.offline.Downloader.ProgressListener {
}
