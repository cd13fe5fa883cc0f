package app.core;

/** Listens to an audio renderer's events (media3's AudioRendererEventListener); every callback is optional. */
public interface EventListener {
    /** A decoder with this name was released. */
    default void onMessage(String name) {
    }

    /** An event happened. */
    default void onEvent(Event event) {
    }

    /** The audio position advanced (at this time, ms). */
    default void onEvent(long timeMs) {
    }
}
