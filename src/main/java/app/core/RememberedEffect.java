package app.core;

/**
 * A remembered value that starts work when the composition keeps it and stops it when the
 * composition drops it (Compose's RememberObserver contract, used by the effect classes).
 */
public interface RememberedEffect {
    void onRemembered();

    void onForgotten();
}
