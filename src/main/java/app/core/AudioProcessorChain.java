package app.core;

/** The audio processors applied in order before output (media3's DefaultAudioProcessorChain). */
public final class AudioProcessorChain {
    public final AudioProcessor[] processors;

    public AudioProcessorChain(AudioProcessor[] processors) {
        this.processors = processors;
    }
}
