package app.core;

/** A value kept in a composition slot that hears when it is remembered (Compose's RememberObserver). */
public interface ObserverSlot {
}
