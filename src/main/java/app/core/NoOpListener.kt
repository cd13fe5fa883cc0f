package app.core

import androidx.media3.exoplayer.offline.DownloadManager

/** A download-manager listener that reacts to nothing (the downloads are polled instead). */
object NoOpListener : DownloadManager.Listener
