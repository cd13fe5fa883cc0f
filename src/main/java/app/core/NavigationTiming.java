package app.core;

/**
 * The web player's remote timing on a TV (WindowCallbackWrapper, WebViewResultCallback and
 * DiscoverOverlay.handleKeyNavigation share it): whether a remote key is being handled, when the
 * last one was, until when D-pad up does not enter the page's navigation mode, and the page's
 * layout (rail first, else menu first until deadline) as the page probe answered.
 */
public final class NavigationTiming {
    public boolean active;
    public long blockedUntil;
    public long lastTime;
    public long deadline;
    public boolean railFirst = true;
}
