package app.core;

/** A subtitle track offered in the player: its id, language, the label shown for it, and where it comes from. */
public final class SubtitleTrack {
    public final String id;
    public final String language;
    public final String label;
    public final String origin;

    public SubtitleTrack(String id, String language, String label, String origin) {
        this.id = id;
        this.language = language;
        this.label = label;
        this.origin = origin;
    }

    @Override
    public String toString() {
        return label;
    }
}
