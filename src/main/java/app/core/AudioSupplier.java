package app.core;

/** An audio event listener that ignores every event (kind 0: the preload manager's renderers need one). */
public final class AudioSupplier implements EventListener {
    public final int kind;

    public AudioSupplier(int kind) {
        this.kind = kind;
    }
}
