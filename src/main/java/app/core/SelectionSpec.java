package app.core;

/** The definition of a track selection: a track group, the chosen tracks and the selection type. */
public final class SelectionSpec {
    public final Object group;
    public final int[] tracks;
    public final int type;

    public SelectionSpec(Object group, int[] tracks, int type) {
        this.group = group;
        this.tracks = tracks;
        this.type = type;
    }
}
