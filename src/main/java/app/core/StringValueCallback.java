/*
 * Accepts a WebView callback value, casting it to String, and reads DiscoverOverlay's static
 * config.
 */
package app.core;

import android.webkit.ValueCallback;

public final class StringValueCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        OverlayConfig config = DiscoverOverlay.config;
    }
}
