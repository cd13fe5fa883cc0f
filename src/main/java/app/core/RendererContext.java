package app.core;

import android.content.Context;

/** The context an image renderer's decoders are made for (media3's image decoder factory). */
public final class RendererContext {
    public final Context context;

    public RendererContext(Context context) {
        this.context = context;
    }
}
