package app.core;

import java.util.List;

/** The outcome of a subtitle download: the HTTP status (0 when none) and the parsed cues. */
public final class SubtitleDownload {
    public final int statusCode;
    public final List cues;

    public SubtitleDownload(int statusCode, List cues) {
        this.statusCode = statusCode;
        this.cues = cues;
    }
}
