package app.core

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Resolves a web embed source (cinesrc_web) of an offline download, the validation session
 * (ValidationSession) of callback's request: a WebView in a 1×1 dialog on the activity opens the
 * embed page, and the first HLS playlist its player requests becomes a cinesrc_hls source (the page
 * as its origin, the request's headers as its headers). One session runs at a time: it clears
 * HlsPlaylists.isRunning when it finishes, and gives up after 45 s; DismissOrDestroyTask then
 * dismisses the dialog, destroys the WebView and starts the download or completes the failure.
 */
class EmbedSession(
    private val activity: Activity,
    private val source: MediaRequest,
    callback: Callback,
) : ValidationSession(0) {
    private val finished = AtomicBoolean(false)

    init {
        extra = callback
    }
    private val timeout = Runnable {
        finish(Result.failure(IllegalStateException("The download could not be prepared in time.")))
    }

    /** Opens the embed page; call on the main thread. */
    @SuppressLint("SetJavaScriptEnabled")
    fun start() {
        try {
            val view = WebView(activity)
            view.settings.javaScriptEnabled = true
            view.settings.domStorageEnabled = true
            view.settings.mediaPlaybackRequiresUserGesture = false
            view.webViewClient = object : WebViewClient() {
                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebResourceRequest,
                ): WebResourceResponse? {
                    val url = request.url.toString()
                    val path = url.substringBefore('#').substringBefore('?').lowercase()
                    if (path.endsWith(".m3u8") && url.startsWith("http")) {
                        val headers = request.requestHeaders.orEmpty().filter { (name, value) ->
                            name.isNotBlank() && value.isNotBlank() && !name.equals("Range", ignoreCase = true)
                        }
                        finish(
                            Result.success(
                                source.copy(type = "cinesrc_hls", url = url, subtitle = source.url, headers = headers)
                            )
                        )
                    }
                    return null
                }
            }
            val window = Dialog(activity)
            window.setCancelable(false)
            window.setContentView(view, ViewGroup.LayoutParams(1, 1))
            window.window?.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                addFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                setLayout(1, 1)
            }
            store = window
            webView = view
            window.show()
            view.loadUrl(source.url)
            HlsPlaylists.mainHandler.postDelayed(timeout, 45_000L)
        } catch (throwable: Throwable) {
            finish(Result.failure(throwable))
        }
    }

    /** Ends the session once; DismissOrDestroyTask takes the source or the failure (a FailureResult). */
    private fun finish(result: Result<MediaRequest>) {
        if (!finished.compareAndSet(false, true)) {
            return
        }
        HlsPlaylists.mainHandler.post {
            HlsPlaylists.mainHandler.removeCallbacks(timeout)
            HlsPlaylists.isRunning.set(false)
            DismissOrDestroyTask(this, result.getOrElse { FailureResult(it) }, 0).run()
        }
    }
}
