package app.core;

/** Creates and starts media codecs (media3's MediaCodecAdapter.Factory). */
public interface CodecAdapterFactory {
    CodecAdapter startCodec(EventPayload configuration) throws java.io.IOException;
}
