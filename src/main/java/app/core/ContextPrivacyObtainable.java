package app.core;

import android.webkit.WebView;

import kotlin.jvm.functions.Function0;

/**
 * A lambda over captured values; kind 19 is the resume that PlayerWebChromeClient hands with its
 * remote request after it paused the embed page: the page plays again, the request may be raised
 * again, and the watch clock starts a new baseline.
 */
public final class ContextPrivacyObtainable implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ContextPrivacyObtainable(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 19) {
            ((boolean[]) second)[0] = false;
            ((long[]) third)[0] = -1L;
            ((WebView) first).evaluateJavascript("window.madflixRemote && window.madflixRemote('play');", null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
