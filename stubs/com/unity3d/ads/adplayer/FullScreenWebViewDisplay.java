// Stands in for the Unity Ads SDK activity com.unity3d.ads.adplayer.FullScreenWebViewDisplay.
package com.unity3d.ads.adplayer;

import app.core.WebViewEvent;

/** The activity that shows a full-screen ad web view. */
public final class FullScreenWebViewDisplay {
    private FullScreenWebViewDisplay() {
    }

    /** The name of a web view event. */
    public static String g(WebViewEvent event) {
        return event.name;
    }
}
