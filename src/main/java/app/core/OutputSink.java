package app.core;

/** The audio sink (media3's DefaultAudioSink) built from its {@link PlayerBuilder}. */
public final class OutputSink {
    public final PlayerBuilder builder;

    public OutputSink(PlayerBuilder builder) {
        this.builder = builder;
    }
}
