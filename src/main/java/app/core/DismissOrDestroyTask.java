/*
 * Runs as one of two steps that tear down a web-based validation session and then finish a
 * download request. Step 0 dismisses the session's dialog and posts step 1 to the main handler
 * with the same session and payload. Step 1 detaches and destroys the session's WebView, then
 * reads the pending callback data. It completes the callback once with an error if the payload is
 * a failure, or starts an offline download using the payload as the new source.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

public final class DismissOrDestroyTask implements Runnable {
    /**
     * A kind of 0 selects the dialog step; any other value selects the WebView teardown and result
     * delivery.
     */
    public final int kind;
    public final ValidationSession owner;
    public final Object payload;

    public DismissOrDestroyTask(ValidationSession validationSession, Object obj, int i) {
        this.kind = i;
        this.owner = validationSession;
        this.payload = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.payload;
        ValidationSession validationSession = this.owner;
        // The session's store, webView and extra slots are untyped Objects that are cast here to
        // Dialog, WebView and Callback.
        switch (i) {
            case 0:
                Dialog dialog = (Dialog) validationSession.store;
                // Only a dialog that is still showing is dismissed; a missing or already hidden
                // dialog skips straight to posting the next step.
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = (Dialog) validationSession.store;
                    if (dialog2 == null) {
                        ObjectUtils.throwUninitialized("dialog");
                        throw null;
                    }
                    dialog2.dismiss();
                }
                // The teardown is posted instead of run inline, so it executes in a later
                // main-thread message after the dismissal.
                HlsPlaylists.mainHandler.post(new DismissOrDestroyTask(validationSession, obj, 1));
                break;
            default:
                WebView webView = (WebView) validationSession.webView;
                if (webView != null) {
                    // Each teardown step has its own catch-all, so a failure in one step does not
                    // stop the later steps. The field is read again before every step.
                    try {
                        // The WebView is removed only when its parent is a ViewGroup; otherwise
                        // this step does nothing.
                        ViewParent parent = webView.getParent();
                        ViewGroup viewGroup = null;
                        if (parent instanceof ViewGroup) {
                            viewGroup = (ViewGroup) parent;
                        }
                        if (viewGroup != null) {
                            WebView webView2 = (WebView) validationSession.webView;
                            if (webView2 == null) {
                                ObjectUtils.throwUninitialized("webView");
                                throw null;
                            }
                            viewGroup.removeView(webView2);
                        }
                    } catch (Throwable unused) {
                    }
                    try {
                        WebView webView3 = (WebView) validationSession.webView;
                        if (webView3 == null) {
                            ObjectUtils.throwUninitialized("webView");
                            throw null;
                        }
                        webView3.stopLoading();
                    } catch (Throwable unused2) {
                    }
                    try {
                        WebView webView4 = (WebView) validationSession.webView;
                        if (webView4 == null) {
                            ObjectUtils.throwUninitialized("webView");
                            throw null;
                        }
                        webView4.loadUrl("about:blank");
                    } catch (Throwable unused3) {
                    }
                    try {
                        WebView webView5 = (WebView) validationSession.webView;
                        if (webView5 == null) {
                            ObjectUtils.throwUninitialized("webView");
                            throw null;
                        }
                        webView5.clearHistory();
                    } catch (Throwable unused4) {
                    }
                    try {
                        WebView webView6 = (WebView) validationSession.webView;
                        if (webView6 == null) {
                            ObjectUtils.throwUninitialized("webView");
                            throw null;
                        }
                        webView6.removeAllViews();
                    } catch (Throwable unused5) {
                    }
                    // destroy comes last because the earlier calls still need a live WebView.
                    try {
                        WebView webView7 = (WebView) validationSession.webView;
                        if (webView7 == null) {
                            ObjectUtils.throwUninitialized("webView");
                            throw null;
                        }
                        webView7.destroy();
                    } catch (Throwable unused6) {
                    }
                }
                // The Callback supplies the caller's context, the original request, a shared done
                // flag and the result function.
                Callback callback = (Callback) validationSession.extra;
                Context context = (Context) callback.context;
                DownloadRequest downloadRequest = (DownloadRequest) callback.request;
                AtomicBoolean atomicBoolean = (AtomicBoolean) callback.done;
                Function1 function1 = (Function1) callback.onResult;
                // A failed payload completes once with that error. Any other payload is cast to
                // MediaRequest and becomes the download's source.
                Throwable error = FailureResult.exceptionOrNull(obj);
                if (error != null) {
                    // The done flag is passed along so that this path and the CompletionHandler
                    // below share the same completion state.
                    OfflineDownloads.completeOnce(atomicBoolean, function1, new FailureResult(error));
                    break;
                } else {
                    MediaRequest layoutScope = (MediaRequest) obj;
                    OfflineDownloads offlineDownloads = OfflineDownloads.INSTANCE;
                    // The download is started with the application context rather than the context
                    // stored in the callback.
                    Context applicationContext = context.getApplicationContext();
                    applicationContext.getClass();
                    // The original request is passed alongside a copy whose source is replaced by
                    // the payload. CompletionHandler reuses the same flag and result function to
                    // report the outcome.
                    OfflineDownloads.startDownload(applicationContext, downloadRequest, DownloadRequest.withSource(downloadRequest, layoutScope), new CompletionHandler(atomicBoolean, function1, 0));
                    break;
                }
        }
    }
}
