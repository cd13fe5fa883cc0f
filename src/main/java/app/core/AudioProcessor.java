package app.core;

/** Processes audio samples before output (media3's AudioProcessor). */
public interface AudioProcessor {
}
