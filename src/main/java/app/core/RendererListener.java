package app.core;

/** Told when a renderer's capabilities change (media3's RendererCapabilities.Listener). */
public interface RendererListener extends androidx.media3.exoplayer.RendererCapabilities.Listener {
}
