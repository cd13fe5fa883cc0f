package app.core;

import android.content.Context;

/** Tells which formats the device can play offloaded, for a context (media3's DefaultAudioOffloadSupportProvider). */
public final class CapabilitiesProvider {
    public final Context context;

    public CapabilitiesProvider(Context context) {
        this.context = context;
    }
}
