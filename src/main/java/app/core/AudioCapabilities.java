package app.core;

/** {@link AudioProfile} under the name the renderer factory uses. */
public class AudioCapabilities extends AudioProfile {
    public AudioCapabilities(androidx.media3.exoplayer.audio.AudioCapabilities capabilities) {
        super(capabilities);
    }
}
