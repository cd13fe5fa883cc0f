package app.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A DASH media source's manifest side (media3's DashMediaSource): the manifest held, its reload
 * state, the server clock offset, and the load events it dispatches.
 */
public class LoadReleaseHandler {
    /** How many times a load of a data type is retried (media3's DefaultLoadErrorHandlingPolicy). */
    public static class ErrorPolicy {
        public int getMinRetryCount(int dataType) {
            // Progressive live streams (C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE) get more retries.
            return dataType == 7 ? 6 : 3;
        }
    }

    /** One dispatched load event. */
    public static final class LoadEvent {
        public final String kind;
        public final LoadEventInfo info;
        public final int dataType;
        public final IOException error;

        public LoadEvent(String kind, LoadEventInfo info, int dataType, IOException error) {
            this.kind = kind;
            this.info = info;
            this.dataType = dataType;
            this.error = error;
        }
    }

    /** Passes load events to the source's listeners (media3's MediaSourceEventListener.EventDispatcher). */
    public static class EventSink {
        public final List<LoadEvent> events = new CopyOnWriteArrayList<>();

        public void dispatchLoadCompleted(LoadEventInfo info, int dataType, int trackType, Object trackFormat, int selectionReason, Object selectionData, long mediaStartTimeUs, long mediaEndTimeUs) {
            events.add(new LoadEvent("completed", info, dataType, null));
        }

        public void dispatchLoadCanceled(LoadEventInfo info, int dataType, int trackType, Object trackFormat, int selectionReason, Object selectionData, long mediaStartTimeUs, long mediaEndTimeUs, int retryCount) {
            events.add(new LoadEvent("canceled", info, dataType, null));
        }

        public void dispatchLoadError(LoadEventInfo info, int dataType, IOException error, boolean wasCanceled) {
            events.add(new LoadEvent(wasCanceled ? "error-final" : "error", info, dataType, error));
        }
    }

    public ErrorPolicy scope = new ErrorPolicy();
    public EventSink eventDispatcher = new EventSink();
    public Handler handler = new Handler(Looper.getMainLooper());
    /** Reloads the manifest; set by whoever starts the loads. */
    public Runnable refreshRunnable;
    public StreamManifest manifest;
    public IOException manifestError;
    public long lastPublishTimeUs = -9223372036854775807L;
    public int reloadAttempts;
    public boolean dynamicSinceStart = true;
    public long manifestLoadStartTime;
    public long manifestLoadEndTime;
    public int firstPeriodId;
    public final Object manifestUriLock = new Object();
    public Uri manifestUri;
    /** Server time minus SystemClock.elapsedRealtime, in ms; unset until resolved. */
    public long clockOffsetMs = -9223372036854775807L;
    /** When the manifest was last processed (SystemClock.elapsedRealtime). */
    public long processedAtMs = -9223372036854775807L;

    /** A manifest load ended without a result. */
    public void onManifestLoadReleased(ManifestLoadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        LoadStats stats = loadable.stats;
        LoadEventInfo info = stats == null
                ? new LoadEventInfo(elapsedRealtimeMs, loadable.dataSpec)
                : new LoadEventInfo(loadable.dataSpec, stats.uri, stats.responseHeaders, elapsedRealtimeMs, loadDurationMs, stats.bytesLoaded);
        eventDispatcher.dispatchLoadCanceled(info, loadable.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, 0);
    }

    /** The server time could not be found: the manifest is used with the offset it has. */
    public void onUtcTimingError(IOException error) {
        Log.e("LoadReleaseHandler", "Failed to resolve time offset.", error);
        processManifest(true);
    }

    /** Takes the device's wall clock as the server time. */
    public void useDeviceClock() {
        clockOffsetMs = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        processManifest(true);
    }

    /** Loads the server time from the timing element's URL on a worker thread, then processes the manifest. */
    public void loadUtcTiming(UtcTimingElement timing, ResponseParser parser) {
        new Thread(() -> {
            try (InputStream input = new URL(timing.value).openStream()) {
                long serverTimeMs = (Long) parser.parse(Uri.parse(timing.value), input);
                long elapsed = SystemClock.elapsedRealtime();
                handler.post(() -> {
                    clockOffsetMs = serverTimeMs - elapsed;
                    processManifest(true);
                });
            } catch (IOException | RuntimeException e) {
                IOException error = e instanceof IOException ? (IOException) e : new IOException(e);
                handler.post(() -> onUtcTimingError(error));
            }
        }, "UtcTimingLoader").start();
    }

    /**
     * Takes the held manifest into use. A dynamic manifest is reloaded after its update period (5 s
     * when it gives none) when scheduleRefresh is set.
     */
    public void processManifest(boolean scheduleRefresh) {
        processedAtMs = SystemClock.elapsedRealtime();
        StreamManifest current = this.manifest;
        if (current != null && current.dynamic && scheduleRefresh && refreshRunnable != null) {
            long period = current.minUpdatePeriodMs == 0 ? 5000L : current.minUpdatePeriodMs;
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, period);
        }
    }
}
