package app.core;

import java.util.List;

/** Subtitle tracks of a title: a status text, the tracks, and whether subtitles are configured. */
public final class SubtitleTrackResult {
    public final String status;
    public final List tracks;
    public final boolean configured;

    public SubtitleTrackResult(String status, List tracks, boolean configured) {
        this.status = status;
        this.tracks = tracks;
        this.configured = configured;
    }
}
