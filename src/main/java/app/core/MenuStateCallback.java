package app.core;

/** Hears when a menu closes or opens (the menu presenter callback). */
public interface MenuStateCallback {
    void onStateChange(MenuModel state, boolean allMenusAreClosing);

    /** True when the callback handles the opened menu. */
    boolean onStateOpened(MenuModel state);
}
