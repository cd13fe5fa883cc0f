/*
 * Media source for one playlist item that creates a period per request and publishes a one-period
 * timeline. prepareSourceInternal stores the transfer listener, readies the DRM session manager on
 * the calling thread's Looper and publishes a first timeline. createPeriod then builds
 * ProgressiveMediaPeriod instances that read the item's URI, and releasePeriod tears them down.
 * onSeekMapObtained feeds duration, live flag and an extra boolean back into the fields
 * refreshTimeline reads, and rebuilds the timeline only when one of them changes.
 */
package app.core;

import android.net.Uri;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ProgressiveMediaSource extends ActionContext {
    public final LoaderFactory loaderFactory;
    public final DataSourceFactory dataSourceFactory;
    public final DrmSessionManager drmSessionManager;
    public final LoadErrorPolicy loadErrorPolicy;
    public final MetadataProvider metadataProvider;
    public MediaPeriodHolder mediaPeriodHolder;
    public boolean hasResult;
    public final int continueLoadingCheckRatio;
    /**
     * Holds a Format that is passed unchanged to every created period.
     */
    public final Format eventDispatcher;
    /**
     * True until the first refresh triggered by a seek map. While it is true, published timelines
     * are wrapped in ForwardingTimeline.
     */
    public boolean pendingTimelineUpdate;
    /**
     * Holds the isLive value of the last accepted seek map, which refreshTimeline passes into the
     * timeline.
     */
    public boolean prepared;
    public Playlist playlist;
    public long presentationTimeUs;
    /**
     * Set once a seek map reported itself unseekable. After that, onSeekMapObtained ignores
     * seekable maps.
     */
    public boolean loading;
    public TransferListener transferListener;

    public ProgressiveMediaSource(Playlist playlist, DataSourceFactory dataSourceFactory, LoaderFactory loaderFactory, DrmSessionManager drmSessionManager, LoadErrorPolicy loadErrorPolicy, int i, Format format, MetadataProvider metadataProvider) {
        this.playlist = playlist;
        this.dataSourceFactory = dataSourceFactory;
        this.loaderFactory = loaderFactory;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorPolicy = loadErrorPolicy;
        this.continueLoadingCheckRatio = i;
        this.eventDispatcher = format;
        this.pendingTimelineUpdate = true;
        this.presentationTimeUs = -9223372036854775807L;
        this.metadataProvider = metadataProvider;
    }

    @Override
    public final MediaPeriod createPeriod(MediaPeriodId mediaPeriodId, StateMachine stateMachine, long j) {
        DataSourceInstance createDataSource = this.dataSourceFactory.createDataSource();
        // The listener is set only by prepareSourceInternal, so periods created before preparation
        // get a data source without it.
        TransferListener transferListener = this.transferListener;
        if (transferListener != null) {
            createDataSource.addTransferListener(transferListener);
        }
        LocalConfiguration localConfiguration = getPlaylist().localConfiguration;
        // Throws NullPointerException when the playlist has no local configuration, before any
        // period is built.
        localConfiguration.getClass();
        Object tag = ProgressiveMediaPeriod.TAG;
        Uri uri = localConfiguration.uri;
        this.listener.getClass();
        ExtractorsFactory extractorsFactory = (ExtractorsFactory) this.loaderFactory.extractorsFactory;
        JobScheduler2 jobScheduler2 = new JobScheduler2(extractorsFactory, 9);
        CopyOnWriteArrayList copyOnWriteArrayList = this.base.listeners;
        int i = 0;
        EventDispatcher withParameters = new EventDispatcher(copyOnWriteArrayList, i, mediaPeriodId);
        EventDispatcher createDrmEventDispatcher = createDrmEventDispatcher(mediaPeriodId);
        String str = localConfiguration.customCacheKey;
        // The configuration's duration is converted to microseconds. Metadata is fetched only when
        // a provider was supplied; otherwise null is passed.
        long j2 = AudioDevices.toUs(localConfiguration.durationMs);
        MetadataProvider metadataProvider = this.metadataProvider;
        return new ProgressiveMediaPeriod(uri, createDataSource, jobScheduler2, this.drmSessionManager, withParameters, this.loadErrorPolicy, createDrmEventDispatcher, this, stateMachine, str, this.continueLoadingCheckRatio, this.eventDispatcher, j2, metadataProvider != null ? (Metadata) metadataProvider.get() : null);
    }

    @Override
    public final synchronized Playlist getPlaylist() {
        return this.playlist;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
    }

    @Override
    public final void prepareSourceInternal(TransferListener transferListener) {
        this.transferListener = transferListener;
        Looper myLooper = Looper.myLooper();
        // Must run on a thread with a Looper. Otherwise myLooper returns null and this line throws
        // before the DRM manager is touched.
        myLooper.getClass();
        this.listener.getClass();
        DrmSessionManager drmSessionManager = this.drmSessionManager;
        drmSessionManager.setPlayer(myLooper, this.listener);
        drmSessionManager.prepare();
        refreshTimeline();
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        ProgressiveMediaPeriod progressiveMediaPeriod = (ProgressiveMediaPeriod) mediaPeriod;
        // Sample queues are released only for a prepared period. Each queue's DRM session is
        // released through that queue's dispatcher and its references are cleared.
        if (progressiveMediaPeriod.prepared) {
            for (SampleQueue sampleQueue : progressiveMediaPeriod.sampleQueues) {
                sampleQueue.preRelease();
                DrmSession drmSession = sampleQueue.drmSession;
                if (drmSession != null) {
                    drmSession.release(sampleQueue.drmEventDispatcher);
                    sampleQueue.drmSession = null;
                    sampleQueue.drmSessionReference = null;
                }
            }
        }
        progressiveMediaPeriod.eventDispatcher.onPeriodReleased(progressiveMediaPeriod);
        // Pending handler messages are dropped and the callback is cleared, so no queued work for
        // this period runs after release.
        progressiveMediaPeriod.handler.removeCallbacksAndMessages(null);
        progressiveMediaPeriod.callback = null;
        progressiveMediaPeriod.released = true;
    }

    @Override
    public final void maybeThrowPrepareError() {
        this.drmSessionManager.maybeThrowError();
    }

    @Override
    public final synchronized void setPlaylist(Playlist playlist) {
        this.playlist = playlist;
    }

    public final void refreshTimeline() {
        Object placeholderManifest = SinglePeriodTimeline.PLACEHOLDER_MANIFEST;
        long presentationTimeUs = this.presentationTimeUs;
        boolean prepared = this.prepared;
        boolean hasResult = this.hasResult;
        Playlist playlist = getPlaylist();
        // The playlist tag is attached only when the last accepted seek map call passed true for
        // its boolean.
        PlaylistTag tag = hasResult ? playlist.tag : null;
        Timeline singlePeriodTimeline = new SinglePeriodTimeline(-9223372036854775807L, -9223372036854775807L, presentationTimeUs, presentationTimeUs, 0L, 0L, prepared, false, false, null, playlist, tag);
        refreshSourceInfo(this.pendingTimelineUpdate ? new ForwardingTimeline(singlePeriodTimeline) : singlePeriodTimeline);
    }

    public final void onSeekMapObtained(long j, SeekMap seekMap, boolean z) {
        // Once an unseekable map has set loading, later seekable maps return here and leave the
        // timeline unchanged.
        if (this.loading && seekMap.isSeekable()) {
            return;
        }
        this.loading = !seekMap.isSeekable();
        // A caller that passes the constant the duration starts with keeps the current duration
        // instead of replacing it.
        if (j == -9223372036854775807L) {
            j = this.presentationTimeUs;
        }
        boolean isLive = seekMap.isLive();
        // Example: a first call with duration 5000000, not live and false always refreshes,
        // because pendingTimelineUpdate is still true. An identical second call changes nothing
        // and skips the refresh.
        if (this.pendingTimelineUpdate || this.presentationTimeUs != j || this.prepared != isLive || this.hasResult != z) {
            this.presentationTimeUs = j;
            this.prepared = isLive;
            this.hasResult = z;
            this.pendingTimelineUpdate = false;
            refreshTimeline();
            MediaPeriodHolder mediaPeriodHolder = this.mediaPeriodHolder;
            if (mediaPeriodHolder != null) {
                mediaPeriodHolder.seekMap = seekMap;
            }
        }
    }
}
