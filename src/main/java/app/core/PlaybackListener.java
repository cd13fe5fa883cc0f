package app.core;

public interface PlaybackListener {
    /**
     * Both defaults return false, so an implementer handles nothing it does not override.
     */
    default boolean isAvailable(PointerChange pointerChange) {
        return false;
    }

    default boolean isSupported(KeyInput keyInput) {
        return false;
    }
}
