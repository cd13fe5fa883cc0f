package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Picks a subtitle track: hands onTrack the track (kind 0 from a language group, 1 from the card list). */
public final class TrackCallback implements Function0 {
    public final Function1 onTrack;
    public final SubtitleTrack track;
    public final int kind;

    public TrackCallback(Function1 onTrack, SubtitleTrack track, int kind) {
        this.onTrack = onTrack;
        this.track = track;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onTrack.invoke(track);
        return kotlin.Unit.INSTANCE;
    }
}
