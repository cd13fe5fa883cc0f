package app.core;

/** Chooses the decoders for a format (media3's MediaCodecSelector). */
public interface MiniImage {
}
