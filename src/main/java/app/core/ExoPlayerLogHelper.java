package app.core;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Follows the audio output (media3's AudioCapabilitiesReceiver): the routed device, the audio
 * attributes and the current capabilities, and tells the listener when they change.
 */
public final class ExoPlayerLogHelper {
    public final Object context;
    public Object attributes;
    public Object routedDevice;
    public AudioProfile capabilities;
    public kotlin.jvm.functions.Function1 listener;

    public ExoPlayerLogHelper(Context context, AudioAttributesHolder attributes) {
        this.context = context;
        this.attributes = attributes;
    }

    /** The current audio output devices. */
    public List getDevices() {
        AudioManager manager = (AudioManager) ((Context) context).getSystemService(Context.AUDIO_SERVICE);
        return manager == null ? new ArrayList() : new ArrayList<AudioDeviceInfo>(Arrays.asList(manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)));
    }

    /** Takes new capabilities; a change is passed to the listener. */
    public void update(AudioProfile newCapabilities) {
        if (!newCapabilities.equals(capabilities)) {
            capabilities = newCapabilities;
            if (listener != null) {
                listener.invoke(newCapabilities);
            }
        }
    }
}
