/*
 * Controller that sets the start and end of the PlaybackRange message it wraps.
 */
package app.core;

public final class PlaybackRangeController extends PlaybackController {
    private PlaybackRangeController() {
        super(null);
        // The private no-argument constructor always throws, so instances come only from the
        // public constructor.
        throw null;
    }

    public final void setPlaybackStart(long start) {
        // ensureMutable runs before each write to the wrapped message.
        ensureMutable();
        ((PlaybackRange) this.message).setStart(start);
    }

    public final void setPlaybackEnd(long end) {
        ensureMutable();
        ((PlaybackRange) this.message).setEnd(end);
    }

    public PlaybackRangeController(MessageInstance instance) {
        super(instance);
    }
}
