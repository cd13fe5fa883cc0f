/*
 * Holds what an audio renderer is built from: a context, a codec adapter factory, a
 * decoder-fallback flag, an event handler with its listener, and an output sink. It stores them
 * and nothing more. Every field is public and final, so each value is fixed when the object is
 * constructed.
 */
package app.core;

import android.content.Context;
import android.os.Handler;

/** The audio renderer (media3's MediaCodecAudioRenderer) with its events' handler and listener and its audio sink; see {@link PassiveRenderer}. */
public final class NoCarrierNotificationManager extends PassiveRenderer {
    public final Context context;
    public final DataSourceFactory codecAdapterFactory;
    public final boolean enableDecoderFallback;
    public final Handler eventHandler;
    public final EventListener eventListener;
    public final OutputSink audioSink;

    public NoCarrierNotificationManager(Context context, DataSourceFactory codecAdapterFactory, boolean enableDecoderFallback, Handler eventHandler, EventListener eventListener, OutputSink audioSink) {
        // Passes 1 and the renderer's name up to PassiveRenderer before the fields are set.
        super(1, "MediaCodecAudioRenderer");
        this.context = context;
        this.codecAdapterFactory = codecAdapterFactory;
        this.enableDecoderFallback = enableDecoderFallback;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.audioSink = audioSink;
    }
}
