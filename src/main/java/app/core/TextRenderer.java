package app.core;

import android.os.Looper;

/** The text renderer (media3's TextRenderer) with its output and the output's looper; see {@link PassiveRenderer}. */
public final class TextRenderer extends PassiveRenderer {
    public final TextOutput output;
    public final Looper outputLooper;

    public TextRenderer(TextOutput output, Looper outputLooper) {
        super(3, "TextRenderer");
        this.output = output;
        this.outputLooper = outputLooper;
    }
}
