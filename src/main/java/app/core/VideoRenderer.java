package app.core;

/** The video renderer (media3's MediaCodecVideoRenderer) built from its builder; see {@link PassiveRenderer}. */
public final class VideoRenderer extends PassiveRenderer {
    public final PlaybackTimer builder;

    public VideoRenderer(PlaybackTimer builder) {
        super(2, "MediaCodecVideoRenderer");
        this.builder = builder;
    }
}
