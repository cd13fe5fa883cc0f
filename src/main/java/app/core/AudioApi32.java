package app.core;

import android.media.AudioAttributes;

/** API 32 audio attribute setters, with the default values of the app's audio attributes. */
public final class AudioApi32 {
    private AudioApi32() {
    }

    /** Spatializes when the content allows it (the default behaviour). */
    public static void setSpatializationBehavior(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
    }

    /** Marks the content as not already spatialized (the default). */
    public static void setContentSpatialized(AudioAttributes.Builder builder) {
        builder.setIsContentSpatialized(false);
    }
}
