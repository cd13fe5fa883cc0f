/*
 * Forwards the platform's audio device callbacks to AudioDeviceManager so that it rescans its
 * devices. On removal, the manager's preferredDevice is cleared first when it is among the removed
 * devices, so the rescan no longer sees it as preferred.
 */
package app.core;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public final class AudioDeviceListener extends AudioDeviceCallback {
    public final AudioDeviceManager owner;

    public AudioDeviceListener(AudioDeviceManager audioDeviceManager) {
        this.owner = audioDeviceManager;
    }

    @Override // android.media.AudioDeviceCallback
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        this.owner.refreshDevices();
    }

    @Override // android.media.AudioDeviceCallback
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        AudioDeviceManager audioDeviceManager = this.owner;
        if (AudioDevices.contains(removedDevices, (AudioDeviceInfo) audioDeviceManager.preferredDevice)) {
            audioDeviceManager.preferredDevice = null;
        }
        audioDeviceManager.refreshDevices();
    }
}
