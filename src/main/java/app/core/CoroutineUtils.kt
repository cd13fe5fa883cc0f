package app.core

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL

/** The playlist repository's network helper: downloads of public playlists. */
class CoroutineUtils(val context: Context) {

    /** How a response body is read: [Stream] reads it from the connection stream, up to a size cap. */
    enum class ResponseType { Stream }

    /**
     * The country code the channel rules map a playlist tvg-id to (CatalogDatabase's code map:
     * the whole id, then its part before '@'), or null when they map none.
     */
    fun resolveCountryCode(name: String): String? =
        (Launcher.channelRepository(context) as? CatalogDatabase)?.resolveCountryCode(name)

    companion object {
        /** A channel name reduced to its lowercase letters and digits, so spelling variants compare equal. */
        @JvmStatic
        fun normalize(value: String): String = value.lowercase(java.util.Locale.ROOT).filter { it.isLetterOrDigit() }

        /** Playlists above 18 MiB are not read. */
        private const val MAX_BODY_BYTES = 18 * 1024 * 1024

        /**
         * GETs [url] with the given timeouts and returns the body as UTF-8 text; a failure, a
         * non-2xx status or a body over 18 MiB gives "".
         */
        fun loadPlaylist(url: String, connectTimeoutMs: Int, readTimeoutMs: Int, responseType: ResponseType): String {
            return try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    connection.connectTimeout = connectTimeoutMs
                    connection.readTimeout = readTimeoutMs
                    connection.instanceFollowRedirects = true
                    connection.requestMethod = "GET"
                    if (connection.responseCode !in 200..299) return ""
                    if (connection.contentLengthLong > MAX_BODY_BYTES) return ""
                    when (responseType) {
                        ResponseType.Stream -> connection.inputStream.use { input ->
                            val bytes = input.readNBytes(MAX_BODY_BYTES + 1)
                            if (bytes.size > MAX_BODY_BYTES) "" else bytes.toString(Charsets.UTF_8)
                        }
                    }
                } finally {
                    connection.disconnect()
                }
            } catch (_: Throwable) {
                ""
            }
        }
    }
}

/** The playlist helper for this context. */
fun Context.coroutineUtils(): CoroutineUtils = CoroutineUtils(this)
