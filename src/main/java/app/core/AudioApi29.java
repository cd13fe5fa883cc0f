package app.core;

import android.media.AudioAttributes;

/** API 29 audio attribute setters, with the default values of the app's audio attributes. */
public final class AudioApi29 {
    private AudioApi29() {
    }

    /** Lets any app capture the audio (the default policy). */
    public static void setCapturePolicy(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }

    /** Mutes haptic channels (the default). */
    public static void setHapticsMuted(AudioAttributes.Builder builder) {
        builder.setHapticChannelsMuted(true);
    }
}
