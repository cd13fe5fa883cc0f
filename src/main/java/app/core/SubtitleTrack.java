package app.core;

/** A subtitle track offered in the player: its id and the label shown for it. */
public final class SubtitleTrack {
    public final String id;
    public final String label;

    public SubtitleTrack(String id, String label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
