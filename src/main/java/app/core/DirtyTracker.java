package app.core;

/** A node told when its layout changes (Compose's LayoutAwareModifierNode/ObserverModifierNode role). */
public interface DirtyTracker {
    void markDirty(Owner observer);

    boolean shouldSkip();
}
