/*
 * Looks up the AudioManager through the context's application context, not through the context
 * that was passed in.
 */
package app.core;

import android.content.Context;
import android.media.AudioManager;

/** Access to the system's audio manager. */
public final class AudioDeviceManager {
    private AudioDeviceManager() {
    }

    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
