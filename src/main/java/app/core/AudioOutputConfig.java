package app.core;

import android.content.Context;

/** The settings an {@link AudioOutput} is made from: context, capabilities, capabilities provider and offload policy. */
public final class AudioOutputConfig {
    public final Object context;
    public Object capabilities;
    public Object capabilitiesProvider;
    public Object offloadPolicy;

    public AudioOutputConfig(Context context) {
        this.context = context;
    }
}
