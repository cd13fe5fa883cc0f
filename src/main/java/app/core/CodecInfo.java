package app.core;

/** A codec's name and whether it can run without an output surface (media3's MediaCodecInfo). */
public final class CodecInfo {
    public final String name;
    public final boolean supportsDetachedSurface;

    public CodecInfo(String name, boolean supportsDetachedSurface) {
        this.name = name;
        this.supportsDetachedSurface = supportsDetachedSurface;
    }
}
