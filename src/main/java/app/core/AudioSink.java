package app.core;

/** Listens to a video renderer's events (media3's VideoRendererEventListener); every callback is optional. */
public interface AudioSink {
}
