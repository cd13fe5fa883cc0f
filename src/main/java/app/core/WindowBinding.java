package app.core;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;

/**
 * The end of the web player's window binding (DeferredBlock kind 3's DisposableEffect result): when
 * the player goes, the window gets its own callback back (if the wrapper is still installed), the
 * page's fullscreen view is hidden (its callback told) and fullscreen ends.
 */
public final class WindowBinding implements DisposableEffectResult {
    public final Window window;
    public final WindowCallbackWrapper wrapper;
    public final Window.Callback original;
    public final View[] customViews;
    public final WebChromeClient.CustomViewCallback[] customViewCallbacks;
    public final DialogContext scope;
    public final Context context;
    public final Window fullscreenWindow;
    public final FullscreenState fullscreen;

    public WindowBinding(Window window, WindowCallbackWrapper wrapper, Window.Callback original, View[] customViews,
            WebChromeClient.CustomViewCallback[] customViewCallbacks, DialogContext scope, Context context,
            Window fullscreenWindow, FullscreenState fullscreen) {
        this.window = window;
        this.wrapper = wrapper;
        this.original = original;
        this.customViews = customViews;
        this.customViewCallbacks = customViewCallbacks;
        this.scope = scope;
        this.context = context;
        this.fullscreenWindow = fullscreenWindow;
        this.fullscreen = fullscreen;
    }

    @Override
    public void dispose() {
        if (wrapper != null && window != null && window.getCallback() == wrapper) {
            window.setCallback(original);
        }
        if (customViews != null && customViews[0] != null) {
            DiscoverOverlay.detachView(customViews[0]);
            customViews[0] = null;
            if (customViewCallbacks != null && customViewCallbacks[0] != null) {
                customViewCallbacks[0].onCustomViewHidden();
                customViewCallbacks[0] = null;
            }
        }
        if (fullscreen != null && fullscreen.active) {
            DiscoverOverlay.exitFullscreen(context, fullscreenWindow, fullscreen);
        }
    }
}
