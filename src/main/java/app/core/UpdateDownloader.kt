/*
 * Downloads an update APK into a cache folder and returns it. An existing APK that passes
 * verification is reused. Otherwise the body streams into a part file, with percent progress shown
 * on the main thread. The part file is verified and then renamed to the final name. The finally
 * block always disconnects and deletes the part file.
 */
package app.core

import android.widget.ProgressBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.io.File

internal class UpdateDownloader(
    private val updater: UpdateInstaller,
    private val updateInfo: UpdateInfo,
    private val progressBar: ProgressBar
) {
    suspend fun download(): File {
        val apkDir = File(updater.activity.cacheDir, "madflix_updates")
        apkDir.mkdirs()
        val apkFile = File(apkDir, "update-${updateInfo.channel}-${updateInfo.version}.apk")
        // A cached file that fails verification is deleted and downloaded again.
        if (apkFile.exists() && updater.verifyApk(apkFile, updateInfo)) return apkFile
        apkFile.delete()
        val tempFile = File(apkDir, "download.part")
        val connection = UpdateInstaller.openConnection(updateInfo.url)
        try {
            check(connection.responseCode == 200)
            var downloaded = 0L
            var lastProgress = -1
            connection.inputStream.use { input ->
                tempFile.outputStream().use { out ->
                    val buf = ByteArray(64 * 1024)
                    while (true) {
                        // Checks for cancellation before each read, so a cancelled job stops
                        // between chunks.
                        currentCoroutineContext().ensureActive()
                        val n = input.read(buf)
                        if (n < 0) break
                        downloaded += n
                        // Throws IllegalStateException as soon as the body exceeds the declared
                        // size.
                        check(downloaded <= updateInfo.size)
                        out.write(buf, 0, n)
                        // For example, 32768 of 65536 bytes gives 50; the UI is updated only when
                        // the percent changes.
                        val p = (downloaded * 100 / updateInfo.size).toInt()
                        if (p != lastProgress) {
                            lastProgress = p
                            withContext(Dispatchers.Main) { progressBar.progress = p }
                        }
                    }
                }
            }
            check(updater.verifyApk(tempFile, updateInfo))
            check(tempFile.renameTo(apkFile))
        } finally {
            connection.disconnect()
            tempFile.delete()
        }
        return apkFile
    }
}

/**
 * Downloads and verifies the release into the update cache (the download step's name for
 * UpdateDownloader.download): the verified APK, or an exception when it can't be had.
 */
internal suspend fun UpdateInstaller.downloadRelease(updateInfo: UpdateInfo, progressBar: ProgressBar): File =
    UpdateDownloader(this, updateInfo, progressBar).download()
