/*
 * Declares the callbacks for the ways a Loadable's load can end; each gets the end time and the
 * load's duration in ms.
 */
package app.core;

import java.io.IOException;

/** Hears how a load ends (media3's Loader.Callback). */
public interface LoadObserver {
    void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadReleased(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, int retryCount);

    /**
     * The only callback that answers, with a RetryDecision for the failed load.
     */
    RetryDecision onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
