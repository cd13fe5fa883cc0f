package app.core;

/** A started media codec (media3's MediaCodecAdapter). */
public interface CodecAdapter {
}
