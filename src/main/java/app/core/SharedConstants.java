package app.core;

/** Constants shared by the player's renderers. */
public final class SharedConstants {
    /** The log tag of the audio renderer. */
    public static final String TAG = "MediaCodecAudioRenderer";

    private SharedConstants() {
    }
}
