package app.core;

/** A decoder's input buffer (media3's DecoderInputBuffer): the app's {@link app.media.SampleBuffer}. */
public class DecoderInputBuffer extends app.media.SampleBuffer {
    public DecoderInputBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
