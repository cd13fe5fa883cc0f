package app.core;

/** One subtitle cue: shown from startMs to endMs. */
public final class TextCue {
    public final long startMs;
    public final long endMs;
    public final String text;

    public TextCue(long startMs, long endMs, String text) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.text = text;
    }
}
