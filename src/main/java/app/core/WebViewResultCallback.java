/*
 * Chooses a WebView layout from a script result: the string "true" selects menufirst, and anything
 * else selects railfirst.
 */
package app.core;

import android.os.SystemClock;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public final class WebViewResultCallback implements ValueCallback {
    public final NavigationTiming callback;
    public final WebView webView;

    public WebViewResultCallback(NavigationTiming navigationTiming, WebView webView) {
        this.callback = navigationTiming;
        this.webView = webView;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        boolean matched = ObjectUtils.areEqual((String) obj, "true");
        NavigationTiming navigationTiming = this.callback;
        WebView webView = this.webView;
        if (matched) {
            // Sets the deadline 30 s ahead on the elapsedRealtime clock; for example, at 1000 ms
            // it becomes 31000.
            navigationTiming.deadline = SystemClock.elapsedRealtime() + 30000;
            navigationTiming.railFirst = false;
            DiscoverOverlay.applyLayout(webView, "menufirst");
        } else {
            // A zero deadline and railFirst true record the fallback, which also covers a null
            // result.
            navigationTiming.deadline = 0L;
            navigationTiming.railFirst = true;
            DiscoverOverlay.applyLayout(webView, "railfirst");
        }
    }
}
