package app.core;

import java.util.List;

/** The playback answer for a title: its sources and its trailer (null when none). */
public final class SourceResult {
    public final List<PlaybackStream> sources;
    public final PlaybackStream trailer;

    public SourceResult(List<PlaybackStream> sources, PlaybackStream trailer) {
        this.sources = sources;
        this.trailer = trailer;
    }

    /** No answer: no sources and no trailer. */
    public SourceResult() {
        this(EmptyItemList.INSTANCE, null);
    }
}
