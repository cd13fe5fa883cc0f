package app.core;

import android.content.Context;

/**
 * The preload manager's track selector (media3's DefaultTrackSelector): initialised once with an
 * invalidation listener (factory) and the bandwidth meter.
 */
public final class DrmSession {
    public final Context context;
    public Object factory;
    public TransferMeter meter;

    public DrmSession(Context context) {
        this.context = context;
    }
}
