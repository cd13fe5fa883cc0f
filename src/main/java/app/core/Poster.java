package app.core;

/**
 * A small callback object of the preload manager: as the preload policy, config holds its
 * {@link PreloadConfig}; as the ranking listener (kind 4), owner is the preload manager to restart
 * when the ranking changes.
 */
public final class Poster {
    public final Object owner;
    public final int kind;
    public Object config;

    public Poster(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** The ranking changed: a kind-4 poster restarts its preload manager. */
    public void onRankingChanged() {
        if (kind == 4 && owner instanceof PreloadManager) {
            ((PreloadManager) owner).restart();
        }
    }
}
