package app.core;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.Set;

/**
 * Reacts to player events only while the current media item's id equals the preview's id. A null
 * preview matches only a null media id.
 */
public final class PreviewPlaybackListener implements ComponentHolderListener {
    public final ExoPlayer player;
    public final FeedPreview previewInfo;
    public final ObservableState isPreviewing;
    public final ObservableState isPreviewPaused;
    public final FeedItem analytics;
    public final DiscoverRepository previewConfig;
    public final ObservableState adState;
    public final CounterState completionCounter;
    public final CounterState replayCounter;
    public final PositionStore resumeStore;
    public final Set errorCodes;
    public final ObservableState isBuffering;
    public final ObservableState isCompleted;

    public PreviewPlaybackListener(ExoPlayer player, FeedPreview previewInfo, ObservableState isPreviewing, ObservableState isPreviewPaused, FeedItem analytics, DiscoverRepository previewConfig, ObservableState adState, CounterState completionCounter, CounterState replayCounter, PositionStore resumeStore, Set errorCodes, ObservableState isBuffering, ObservableState isCompleted) {
        this.player = player;
        this.previewInfo = previewInfo;
        this.isPreviewing = isPreviewing;
        this.isPreviewPaused = isPreviewPaused;
        this.analytics = analytics;
        this.previewConfig = previewConfig;
        this.adState = adState;
        this.completionCounter = completionCounter;
        this.replayCounter = replayCounter;
        this.resumeStore = resumeStore;
        this.errorCodes = errorCodes;
        this.isBuffering = isBuffering;
        this.isCompleted = isCompleted;
    }

    @Override
    public final void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
        // Reason 0 is Media3's automatic transition. Landing on the same item means the preview
        // looped, so one completion and one replay are logged.
        if (reason == 0) {
            PlayerControl control = (PlayerControl) this.player;
            RequestContext mediaItem = control.currentMediaItem();
            String str = mediaItem != null ? mediaItem.mediaId : null;
            FeedPreview feedPreview = this.previewInfo;
            if (ValueUtils.areEqual(str, feedPreview != null ? feedPreview.id : null)) {
                long positionMs = control.contentPosition();
                // Negative positions are clamped to 0 before logging.
                if (positionMs < 0) {
                    positionMs = 0;
                }
                DiscoverScreen.logDiscoverEvent(this.analytics, this.previewConfig, this.adState, this.completionCounter, "preview_complete", null, positionMs, 32);
                DiscoverScreen.logDiscoverEvent(this.analytics, this.previewConfig, this.adState, this.completionCounter, "preview_replay", null, 0L, 96);
            }
        }
    }

    @Override
    public final void onMetadata(RendererException rendererException) {
        rendererException.getClass();
        PlayerControl control = (PlayerControl) this.player;
        RequestContext mediaItem = control.currentMediaItem();
        String str = mediaItem != null ? mediaItem.mediaId : null;
        FeedPreview feedPreview = this.previewInfo;
        if (!ValueUtils.areEqual(str, feedPreview != null ? feedPreview.id : null)) {
            return;
        }
        // Ищем ошибку с кодом ответа 403 или 410
        DistinctIterator errors = new DistinctIterator(new DistinctFlow(new FilterFlow(1, new ErrorMapper(rendererException, 9), new SwitchFunction(25)), true, FlowSelector.instance));
        boolean status4xx = false;
        while (errors.hasNext()) {
            ResponseCodeError error = (ResponseCodeError) errors.next();
            if (AppUtils.listOf(new Integer[]{403, 410}).contains(error.responseCode)) {
                status4xx = true;
                break;
            }
        }
        // The resume path is taken only while replayCounter is 0. After one retry, the next such
        // error goes to handlePreviewError.
        if (feedPreview != null && !StringChecks.isBlank(feedPreview.streamUrl) && status4xx && this.replayCounter.get() == 0) {
            long positionMs = control.currentPosition();
            this.resumeStore.set(positionMs >= 0 ? positionMs : 0L);
            this.replayCounter.set(this.replayCounter.get() + 1);
        } else {
            DiscoverScreen.handlePreviewError(this.analytics, this.player, this.previewConfig, this.adState, this.completionCounter, this.isPreviewing, this.errorCodes, this.isPreviewPaused);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // isBuffering tracks every state change. 2 is buffering, 3 is ready and 4 is ended.
        this.isBuffering.setValue(Boolean.valueOf(state == 2));
        if (state != 2) {
            if (state == 3) {
                // buffer_end is logged on every switch to ready, including the first.
                DiscoverScreen.logDiscoverEvent(this.analytics, this.previewConfig, this.adState, this.completionCounter, "buffer_end", null, 0L, 96);
                return;
            }
            if (state != 4) {
                return;
            }
            PlayerControl control = (PlayerControl) this.player;
            long positionMs = control.contentPosition();
            if (positionMs < 0) {
                positionMs = 0;
            }
            DiscoverScreen.logDiscoverEvent(this.analytics, this.previewConfig, this.adState, this.completionCounter, "preview_complete", null, positionMs, 32);
            // Completion is logged before isCompleted is set.
            this.isCompleted.setValue(Boolean.TRUE);
            return;
        }
        DiscoverScreen.logDiscoverEvent(this.analytics, this.previewConfig, this.adState, this.completionCounter, "buffer_start", null, 0L, 96);
    }

    @Override
    public final void onPlayStarted() {
        PlayerControl control = (PlayerControl) this.player;
        RequestContext currentMediaItem = control.currentMediaItem();
        String str = currentMediaItem != null ? currentMediaItem.mediaId : null;
        FeedPreview feedPreview = this.previewInfo;
        if (ValueUtils.areEqual(str, feedPreview != null ? feedPreview.id : null)) {
            // Playing the preview also clears the paused flag.
            this.isPreviewing.setValue(Boolean.TRUE);
            this.isPreviewPaused.setValue(Boolean.FALSE);
            DiscoverScreen.logDiscoverEvent(this.analytics, this.previewConfig, this.adState, this.completionCounter, "preview_start", null, 0L, 96);
        }
    }
}
