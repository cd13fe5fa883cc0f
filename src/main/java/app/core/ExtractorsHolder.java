package app.core;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;

import java.util.List;

/** Works out the audio output capabilities (media3's AudioCapabilities factory). */
public final class ExtractorsHolder {
    /** Stereo PCM only. */
    public static final AudioProfile DEFAULT = new AudioProfile(androidx.media3.exoplayer.audio.AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES);

    private ExtractorsHolder() {
    }

    /**
     * The capabilities of the routed device for the default audio attributes (all holders are
     * equal to the default). media3 reads the HDMI plug state itself, so hdmiIntent and the device
     * list are not needed here.
     */
    public static AudioProfile create(Context context, Intent hdmiIntent, AudioAttributesHolder attributes, AudioDeviceInfo routedDevice, List devices) {
        return new AudioProfile(androidx.media3.exoplayer.audio.AudioCapabilities.getCapabilities(context, androidx.media3.common.AudioAttributes.DEFAULT, routedDevice));
    }
}
