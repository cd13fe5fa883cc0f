package app.core;

/** A no-op callback of the preload manager (kind 4: the track selector's invalidation listener, which ignores invalidations). */
public final class GwPrefs {
    public final int kind;

    public GwPrefs(int kind) {
        this.kind = kind;
    }

    /** Track selections became invalid; the preload manager re-selects when it next preloads. */
    public void onTrackSelectionsInvalidated() {
    }
}
