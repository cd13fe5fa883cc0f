package app.core;

import android.os.Looper;

/** The metadata renderer (media3's MetadataRenderer) with its output and the output's looper; see {@link PassiveRenderer}. */
public final class MetadataRenderer extends PassiveRenderer {
    public final UpdateListener output;
    public final Looper outputLooper;

    public MetadataRenderer(UpdateListener output, Looper outputLooper) {
        super(5, "MetadataRenderer");
        this.output = output;
        this.outputLooper = outputLooper;
    }
}
