package app.core;

import android.content.Context;

/**
 * Builds the audio sink (media3's DefaultAudioSink.Builder): the processor chain, the audio output
 * (or the capabilities provider, offload policy and capabilities to make one from), and whether it
 * was built.
 */
public final class PlayerBuilder {
    public final Context context;
    public boolean built;
    public Object processorChain;
    public Object output;
    public Object capabilitiesProvider;
    public Object offloadPolicy;
    public Object capabilities;

    public PlayerBuilder(Context context) {
        this.context = context;
    }
}
