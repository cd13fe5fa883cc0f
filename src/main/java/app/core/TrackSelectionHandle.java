package app.core;

/** A selection of tracks from one group (media3's ExoTrackSelection). */
public interface TrackSelectionHandle {
}
