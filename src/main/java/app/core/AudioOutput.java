package app.core;

/** Provides the audio tracks an audio sink writes to, made from its {@link AudioOutputConfig}. */
public final class AudioOutput {
    public final AudioOutputConfig config;

    public AudioOutput(AudioOutputConfig config) {
        this.config = config;
    }
}
