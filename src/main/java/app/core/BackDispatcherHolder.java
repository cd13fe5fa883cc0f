/*
 * Holds a navigation-event dispatcher and a back-press dispatcher, and refuses to be built when
 * both are null.
 */
package app.core;

public final class BackDispatcherHolder {
    public final NavigationEventDispatcher navEventDispatcher;
    public final OnBackPressedDispatcher backDispatcher;

    public BackDispatcherHolder(NavigationEventDispatcher navEventDispatcher, OnBackPressedDispatcher backDispatcher) {
        this.navEventDispatcher = navEventDispatcher;
        this.backDispatcher = backDispatcher;
        // The ternary yields null only when both arguments are null; then the error is logged and
        // "throw null" raises a NullPointerException.
        if ((navEventDispatcher == null ? backDispatcher : navEventDispatcher) == null) {
            Logger2.logError("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
            throw null;
        }
    }
}
