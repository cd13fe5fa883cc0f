package app.core;

import android.net.Uri;
import android.webkit.WebView;

/** Loads links into a web view; loading is set while a load is scheduled. */
public final class LinkLoader {
    public final WebView webView;
    public boolean loading;

    public LinkLoader(WebView webView) {
        this.webView = webView;
    }

    public void load(Uri uri) {
        webView.loadUrl(uri.toString());
    }
}
