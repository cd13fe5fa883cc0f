/*
 * Decides which registered media sources to preload, and at what stage, based on their distance
 * from the playing index. The constructor builds renderers, a DRM session with a cache factory,
 * and a source factory on the builder's looper, plus a private handler for manager tasks.
 * rebuildQueue copies the registry into a sorted list. restart and advance then move currentIndex
 * forward under lock, calling preloadCurrent until one entry takes work. preloadCurrent records a
 * PreloadStatus that getStateForSource returns only for the current source.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class PreloadManager {
    public final Object lock;
    public final Handler handler;
    public final PlayerBuilder2 messageHandler;
    public final RendererSet preloadRenderers;
    public final MessagePoster uiHandler;
    public final NearestValueComparator controlState;
    public int currentIndex;
    public final Poster networkPolicy;
    public final DrmSession diskCacheLoader;
    public boolean released;
    public PreloadStatus preloadResult;
    public final ArrayList preloadQueue;
    public final LooperProvider threadAccessor;
    public final PreloadSourceFactory preloadLoader;
    public int lastIndex;
    public final SourceRegistry sourceMap;

    public PreloadManager(PlayerBuilder2 builder) {
        NearestValueComparator nearestValueComparator = new NearestValueComparator();
        nearestValueComparator.target = -1;
        this.networkPolicy = (Poster) builder.control;
        ((LazyProvider) builder.selectorSupplier).get();
        this.controlState = nearestValueComparator;
        this.lock = new Object();
        Handler preloadHandler = AudioDevices.createHandler(null);
        this.handler = preloadHandler;
        this.messageHandler = new PlayerBuilder2(preloadHandler.getLooper());
        this.sourceMap = new SourceRegistry();
        this.controlState.delegate = new Poster(this, 4);
        this.preloadQueue = new ArrayList();
        Renderer[] renderers = ((RendererFactory) ((InstanceProvider) builder.renderersSupplier).get()).createRenderers(AudioDevices.createHandler(null), new ServiceHub(16), new AudioSupplier(0), new DecoderSupplier(28), new DecoderSupplier(29));
        this.preloadRenderers = new RendererSet(renderers);
        LooperProvider looperProvider = (LooperProvider) builder.looperProvider;
        this.threadAccessor = looperProvider;
        DrmSession drmSession = new DrmSession((Context) builder.context);
        this.diskCacheLoader = drmSession;
        TransferMeter meter = (TransferMeter) ((InstanceProvider) builder.meterSupplier).get();
        GwPrefs prefs = new GwPrefs(4);
        // The DRM session's factory may be set only once; a session that already has one fails
        // this check.
        Checks.checkState(drmSession.factory == null);
        drmSession.factory = prefs;
        drmSession.meter = meter;
        Looper looper = looperProvider.getLooper();
        this.preloadLoader = new PreloadSourceFactory((TrackSelectorEngine) ((LazyProvider) builder.selectorSupplier).get(), new CallbackAdapter(this, 10), drmSession, meter, this.preloadRenderers.getCapabilities(), (LoadPolicy) ((InstanceProvider) builder.loadControlSupplier).get(), looper);
        this.uiHandler = new MessagePoster(new Handler(looper, null));
    }

    public final PreloadEntry currentEntry() {
        // An index past the end, as left by a finished restart or advance, yields null instead of
        // an exception.
        if (this.currentIndex >= this.preloadQueue.size()) {
            return null;
        }
        return (PreloadEntry) this.preloadQueue.get(this.currentIndex);
    }

    public final void postUpdate(PreloadSource actionContext, PreloadOutcome preloadOutcome) {
        this.handler.post(new ManagerTask(this, actionContext, preloadOutcome, 1));
    }

    public final PreloadSource findSource(RequestContext mediaItem) {
        boolean found;
        SourceRegistry registry = this.sourceMap;
        synchronized (registry) {
            found = registry.entries.containsKey(mediaItem);
        }
        if (!found) {
            return null;
        }
        PreloadEntry entry = this.sourceMap.get(mediaItem);
        entry.getClass();
        return entry.getSource();
    }

    public final void skipEntry(PreloadEntry entry) {
        if (!this.released) {
            // Marking the entry done makes preloadCurrent skip it, and its loaded data is released
            // on the source's release handler. After release this call does nothing.
            entry.done = true;
            PreloadSource source = entry.getSource();
            source.releaseHandler.post(new SourceTask(source, 0));
        }
    }

    public final Object getStateForSource(PreloadSource sourceData) {
        synchronized (this.lock) {
            PreloadEntry entry = currentEntry();
            // Sources are compared by identity, so only the current entry's own source sees the
            // stored status.
            if (entry == null || sourceData != entry.getSource()) {
                return null;
            }
            return this.preloadResult;
        }
    }

    public final void rebuildQueue() {
        ArrayList arrayList = this.preloadQueue;
        arrayList.clear();
        SourceRegistry registry = this.sourceMap;
        Collection values;
        synchronized (registry) {
            // The values are copied under the registry lock, so sorting and indexing work on a
            // snapshot that other registry changes do not alter.
            values = new ArrayList(registry.entries.values());
        }
        arrayList.addAll(values);
        Collections.sort(arrayList);
        this.currentIndex = 0;
        // currentIndex starts at 0, and lastIndex is -1 for an empty registry.
        this.lastIndex = arrayList.size() - 1;
    }

    public final void restart() {
        synchronized (this.lock) {
            rebuildQueue();
            int i = this.currentIndex;
            // Tries entries from the front and stops at the first one preloadCurrent accepts. If
            // none does, currentIndex ends equal to the queue size.
            while (i < this.preloadQueue.size()) {
                if (!preloadCurrent()) {
                    i = this.currentIndex + 1;
                    this.currentIndex = i;
                } else {
                    return;
                }
            }
        }
    }

    public final void advance() {
        int i;
        synchronized (this.lock) {
            // Always moves at least one step past the current entry, and returns once the queue is
            // exhausted.
            do {
                i = this.currentIndex + 1;
                this.currentIndex = i;
                if (i >= this.preloadQueue.size()) {
                    return;
                }
            } while (!preloadCurrent());
        }
    }

    /**
     * Requires currentIndex within the queue. Returns false only for entries already marked done,
     * so callers move on to the next one.
     */
    public final boolean preloadCurrent() {
        PreloadEntry entry = (PreloadEntry) this.preloadQueue.get(this.currentIndex);
        if (entry.done) {
            return false;
        }
        PreloadConfig config = (PreloadConfig) this.networkPolicy.config;
        // Items closer to the playing one are preloaded with a duration chosen by their distance.
        int distance = entry.index.intValue() - config.playingIndex;
        PreloadStatus status;
        // With playingIndex 5, entry 4 gets stage 2 with 1000, and entry 6 gets 4000, or 2000 with
        // shortDelays. Entry 7 gets 2000, or 1000 with shortDelays. Entries 5 and 8 get the
        // default. When preloading is disabled, every entry gets the default.
        if (config.enabled && distance != 0) {
            if (distance == -1) {
                status = new PreloadStatus(2, 1000L);
            } else if (distance == 1) {
                status = new PreloadStatus(2, !config.shortDelays ? 4000L : 2000L);
            } else if (distance == 2) {
                status = new PreloadStatus(2, !config.shortDelays ? 2000L : 1000L);
            } else {
                status = PreloadStatus.DEFAULT;
            }
        } else {
            status = PreloadStatus.DEFAULT;
        }
        // The status is stored before the release check, so getStateForSource can still report it
        // afterwards.
        this.preloadResult = status;
        // Returning true after release makes restart and advance stop without posting work.
        if (this.released) {
            return true;
        }
        PreloadSource source = entry.getSource();
        int stage = status.stage;
        // These three stage values first clear whatever the source had preloaded.
        if (stage == Integer.MIN_VALUE || stage == -1 || stage == 0) {
            source.clearPreload();
        }
        // An immediate status hands a stage-2 request to the manager's handler and skips the
        // deferred load.
        if (status.equals(PreloadStatus.IMMEDIATE)) {
            StageRequest request = new StageRequest(2);
            ManagerTask task = new ManagerTask(this, source, request, 0);
            AudioDevices.postOrRun(this.handler, task);
            return true;
        }
        // Stage -1 never returns normally: if the check does not throw, throw null raises a
        // NullPointerException.
        if (status.stage == -1) {
            Checks.checkNotNull(null, "DefaultPreloadManager wasn't configured with a Cache");
            throw null;
        }
        // Every other status posts a deferred load task to the source's load handler.
        source.loadHandler.post(new DeferredTask(source, AudioDevices.msToUs(-9223372036854775807L), 1));
        return true;
    }

    /** Stops preloading source and releases what it loaded, on the source's release handler. */
    public final void cancelPreload(PreloadSource source) {
        source.releaseHandler.post(new SourceTask(source, 0));
    }
}
