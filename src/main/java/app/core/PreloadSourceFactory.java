package app.core;

import android.os.Looper;

/**
 * Makes preload sources (media3's PreloadMediaSource.Factory) from the media source factory, the
 * preload control, track selector, bandwidth meter, renderers, allocator and the preload looper.
 */
public final class PreloadSourceFactory {
    public final TrackSelectorEngine mediaSourceFactory;
    public final CallbackAdapter preloadControl;
    public final DrmSession trackSelector;
    public final TransferMeter bandwidthMeter;
    public final Renderer[] renderers;
    public final LoadPolicy allocator;
    public final Looper looper;

    public PreloadSourceFactory(TrackSelectorEngine mediaSourceFactory, CallbackAdapter preloadControl, DrmSession trackSelector, TransferMeter bandwidthMeter, Renderer[] renderers, LoadPolicy allocator, Looper looper) {
        this.mediaSourceFactory = mediaSourceFactory;
        this.preloadControl = preloadControl;
        this.trackSelector = trackSelector;
        this.bandwidthMeter = bandwidthMeter;
        this.renderers = renderers;
        this.allocator = allocator;
        this.looper = looper;
    }

    /** A preload source for mediaItem, loading on the preload looper. */
    public PreloadSource create(RequestContext mediaItem) {
        android.os.Handler handler = new android.os.Handler(looper);
        return new PreloadSource(mediaItem, handler, handler);
    }
}
