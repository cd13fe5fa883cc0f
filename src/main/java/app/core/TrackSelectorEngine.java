package app.core;

/** Creates the media sources of media items (media3's MediaSource.Factory). */
public interface TrackSelectorEngine {
}
