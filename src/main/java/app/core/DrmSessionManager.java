package app.core;

/** The image renderer (media3's ImageRenderer) with its decoder factory context; see {@link PassiveRenderer}. */
public final class DrmSessionManager extends PassiveRenderer {
    public final RendererContext decoderFactory;

    public DrmSessionManager(RendererContext decoderFactory) {
        super(4, "ImageRenderer");
        this.decoderFactory = decoderFactory;
    }
}
