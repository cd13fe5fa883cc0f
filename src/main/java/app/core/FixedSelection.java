package app.core;

/** A selection that always plays the given tracks of group (media3's FixedTrackSelection). */
public final class FixedSelection implements TrackSelectionHandle {
    public final Object group;
    public final int[] tracks;
    public final int type;
    public final int reason;

    public FixedSelection(Object group, int[] tracks, int type, int reason) {
        this.group = group;
        this.tracks = tracks;
        this.type = type;
        this.reason = reason;
    }
}
