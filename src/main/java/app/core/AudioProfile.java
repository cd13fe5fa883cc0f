/*
 * Wraps media3's audio capabilities and passes encoding and channel-count queries straight through
 * to them.
 */
package app.core;

/** The audio output capabilities of the device (media3's AudioCapabilities, which it wraps). */
public class AudioProfile {
    public final androidx.media3.exoplayer.audio.AudioCapabilities capabilities;

    public AudioProfile(androidx.media3.exoplayer.audio.AudioCapabilities capabilities) {
        this.capabilities = capabilities;
    }

    public boolean supportsEncoding(int encoding) {
        return capabilities.supportsEncoding(encoding);
    }

    public int getMaxChannelCount() {
        return capabilities.getMaxChannelCount();
    }

    /**
     * Equality and the hash both depend only on the wrapped capabilities, so two profiles over
     * equal capabilities match, and that includes subclasses such as AudioCapabilities.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof AudioProfile && capabilities.equals(((AudioProfile) other).capabilities);
    }

    @Override
    public int hashCode() {
        return capabilities.hashCode();
    }
}
