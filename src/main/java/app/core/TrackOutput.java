package app.core;

/** Receives one track's samples from an extractor (media3's TrackOutput). */
public interface TrackOutput {
}
