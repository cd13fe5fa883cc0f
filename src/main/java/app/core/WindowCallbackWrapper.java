/*
 * Wraps a window's callback to add keyboard and D-pad navigation for a WebView, and passes every
 * other window event through unchanged. Key events update state shared through three StateHolders
 * and a NavigationTiming, and each key-down records that a key was pressed and when. In navigation
 * mode only a back press is intercepted; it leaves the mode and returns focus to the WebView.
 * Outside that mode, a fresh up-arrow press enters it once the block time has passed. Other keys
 * go first to DiscoverOverlay.handleKeyNavigation and then, if unhandled, to the original
 * callback.
 */
package app.core;

import android.os.SystemClock;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.WebView;

public final class WindowCallbackWrapper implements Window.Callback {
    public final Window.Callback originalCallback;
    /**
     * Refers to the same object as originalCallback; all non-key callbacks go through this field.
     */
    public final Window.Callback delegate;
    public final StateHolder keyPressedFlag;
    public final StateHolder keyPressTime;
    /**
     * Must hold a non-null Boolean, since dispatchKeyEvent unboxes it.
     */
    public final StateHolder navigationMode;
    public final NavigationTiming navigationTiming;
    public final WebView webView;

    public WindowCallbackWrapper(Window.Callback originalCallback,
                                 StateHolder keyPressedFlag,
                                 StateHolder keyPressTime,
                                 StateHolder navigationMode,
                                 NavigationTiming navigationTiming,
                                 WebView webView) {
        this.originalCallback = originalCallback;
        this.keyPressedFlag = keyPressedFlag;
        this.keyPressTime = keyPressTime;
        this.navigationMode = navigationMode;
        this.navigationTiming = navigationTiming;
        this.webView = webView;
        this.delegate = originalCallback;
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent event) {
        // Forwarded unchanged, as is every callback except dispatchKeyEvent.
        return delegate.dispatchGenericMotionEvent(event);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Throws NullPointerException for a null event before any state changes.
        event.getClass();
        event.getKeyCode();
        event.getAction();
        event.getRepeatCount();
        // Every key-down, repeats included, sets the pressed flag and stamps the current elapsed
        // time.
        boolean isKeyDown = event.getAction() == 0;
        if (isKeyDown) {
            keyPressedFlag.setValue(true);
            keyPressTime.setValue(SystemClock.elapsedRealtime());
        }
        boolean isNavigationActive = (Boolean) navigationMode.getValue();
        if (isNavigationActive) {
            boolean isBackButton = event.getKeyCode() == KeyEvent.KEYCODE_BACK;
            // Consumes the back press so the original callback never sees it. The matching key-up
            // arrives with the mode already off and so takes the other branch.
            if (isBackButton && event.getAction() == KeyEvent.ACTION_DOWN) {
                navigationMode.setValue(false);
                navigationTiming.active = false;
                navigationTiming.blockedUntil = 0L;
                navigationTiming.lastTime = 0L;
                webView.requestFocus();
                return true;
            }
            // Other keys in navigation mode skip the overlay handler.
            return originalCallback.dispatchKeyEvent(event);
        } else {
            long now = SystemClock.elapsedRealtime();
            boolean isUpKey = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP;
            // Only a first, non-repeated up-arrow press counts, and only once blockedUntil has
            // passed. With blockedUntil at 5000, a press at 4900 falls through to the overlay and
            // a press at 5000 enters navigation mode. After a reset to 0, any such press
            // qualifies.
            boolean keyDownAndExpired = isUpKey && now >= navigationTiming.blockedUntil
                    && event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0;
            if (keyDownAndExpired) {
                // Clears the timing before switching the mode on, and stamps the press with the
                // same time used in the check.
                navigationTiming.active = false;
                navigationTiming.blockedUntil = 0L;
                navigationTiming.lastTime = 0L;
                navigationMode.setValue(true);
                keyPressedFlag.setValue(true);
                keyPressTime.setValue(now);
                return true;
            }
            // Returning true consumes the key; otherwise the original callback still gets it.
            boolean handled = DiscoverOverlay.handleKeyNavigation(webView, event.getKeyCode(), event, navigationTiming);
            if (handled) {
                return true;
            }
            return originalCallback.dispatchKeyEvent(event);
        }
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return delegate.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return delegate.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        return delegate.dispatchTouchEvent(event);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent event) {
        return delegate.dispatchTrackballEvent(event);
    }

    @Override
    public final void onActionModeFinished(ActionMode mode) {
        delegate.onActionModeFinished(mode);
    }

    @Override
    public final void onActionModeStarted(ActionMode mode) {
        delegate.onActionModeStarted(mode);
    }

    @Override
    public final void onAttachedToWindow() {
        delegate.onAttachedToWindow();
    }

    @Override
    public final void onContentChanged() {
        delegate.onContentChanged();
    }

    @Override
    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        // Like the other menu callbacks, rejects a null menu with NullPointerException before
        // forwarding.
        menu.getClass();
        return delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public final View onCreatePanelView(int featureId) {
        return delegate.onCreatePanelView(featureId);
    }

    @Override
    public final void onDetachedFromWindow() {
        delegate.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        // A null item throws before reaching the delegate.
        item.getClass();
        return delegate.onMenuItemSelected(featureId, item);
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        menu.getClass();
        return delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public final void onPanelClosed(int featureId, Menu menu) {
        menu.getClass();
        delegate.onPanelClosed(featureId, menu);
    }

    @Override
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        menu.getClass();
        return delegate.onPreparePanel(featureId, view, menu);
    }

    @Override
    public final boolean onSearchRequested() {
        return delegate.onSearchRequested();
    }

    @Override
    public final boolean onSearchRequested(SearchEvent event) {
        return delegate.onSearchRequested(event);
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        delegate.onWindowAttributesChanged(attrs);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return delegate.onWindowStartingActionMode(callback);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return delegate.onWindowStartingActionMode(callback, type);
    }
}
