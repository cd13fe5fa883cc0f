/*
 * Turns ExoPlayer callbacks for the preview into Compose state changes and analytics events; every
 * event goes through DiscoverScreen.logPreviewEvent with the same analytics, config, ad state and
 * completion counter. The first rendered frame sets isPreviewing true and unpauses the preview.
 * Buffering and ready states switch isBuffering and log buffer_start or buffer_end. The ended
 * state and an automatic transition both log preview_complete with the content position. A 403 or
 * 410 HTTP error on a preview with a non-blank youtubeId is absorbed once by saving the position
 * and bumping replayCounter; any other error goes to DiscoverScreen.handlePreviewError.
 */
package app.core;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.Set;

/**
 * The preview player's listener that Discover's PlayerListenerEffect registers. Reacts to player
 * events only while the current media item's id equals the preview's id. A null
 * preview matches only a null media id.
 */
public final class PreviewPlaybackListener implements Player.Listener {
    public final ExoPlayer player;
    public final FeedPreview previewInfo;
    public final MutableState isPreviewing;
    public final MutableState isPreviewPaused;
    public final FeedItem analytics;
    public final DiscoverRepository previewConfig;
    public final MutableState adState;
    /**
     * completionCounter is passed to every logPreviewEvent call, while replayCounter only gates
     * the one-time recovery from a 403 or 410 error.
     */
    public final MutableIntState completionCounter;
    public final MutableIntState replayCounter;
    public final ActionTimestamp resumeStore;
    public final Set errorCodes;
    public final MutableState isBuffering;
    public final MutableState isCompleted;

    public PreviewPlaybackListener(ExoPlayer player, FeedPreview previewInfo, MutableState isPreviewing, MutableState isPreviewPaused, FeedItem analytics, DiscoverRepository previewConfig, MutableState adState, MutableIntState completionCounter, MutableIntState replayCounter, ActionTimestamp resumeStore, Set errorCodes, MutableState isBuffering, MutableState isCompleted) {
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
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Reason 0 is Player.DISCONTINUITY_REASON_AUTO_TRANSITION. For the preview it is logged as
        // preview_complete at the current position, followed by preview_replay with position 0.
        if (reason == 0) {
            ExoPlayer control = this.player;
            MediaItem mediaItem = control.getCurrentMediaItem();
            String str = mediaItem != null ? mediaItem.mediaId : null;
            FeedPreview feedPreview = this.previewInfo;
            if (ValueUtils.areEqual(str, feedPreview != null ? feedPreview.id : null)) {
                long positionMs = control.getContentPosition();
                // A negative position is clamped to 0 before logging; the other callbacks apply
                // the same clamp.
                if (positionMs < 0) {
                    positionMs = 0;
                }
                DiscoverScreen.logPreviewEvent(this.analytics, this.previewConfig, this.adState, this.completionCounter, "preview_complete", null, positionMs, 32);
                DiscoverScreen.logPreviewEvent(this.analytics, this.previewConfig, this.adState, this.completionCounter, "preview_replay", null, 0L, 96);
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException rendererException) {
        // getClass() throws NullPointerException on a null argument, so a null exception fails
        // here before any lookup.
        rendererException.getClass();
        ExoPlayer control = this.player;
        MediaItem mediaItem = control.getCurrentMediaItem();
        String str = mediaItem != null ? mediaItem.mediaId : null;
        FeedPreview feedPreview = this.previewInfo;
        if (!ValueUtils.areEqual(str, feedPreview != null ? feedPreview.id : null)) {
            return;
        }
        // Looks through the error's causes for an HTTP answer of 403 or 410
        boolean status4xx = false;
        for (Throwable cause = rendererException; cause != null; cause = cause.getCause()) {
            if (cause instanceof HttpDataSource.InvalidResponseCodeException
                    && AppUtils.listOf(new Integer[]{403, 410}).contains(((HttpDataSource.InvalidResponseCodeException) cause).responseCode)) {
                status4xx = true;
                break;
            }
        }
        // All four conditions must hold. The first such error saves the position and moves
        // replayCounter from 0 to 1; while the counter stays at 1, a later 403 goes to
        // handlePreviewError instead.
        if (feedPreview != null && !StringChecks.isBlank(feedPreview.youtubeId) && status4xx && this.replayCounter.get() == 0) {
            long positionMs = control.getCurrentPosition();
            this.resumeStore.set(positionMs >= 0 ? positionMs : 0L);
            this.replayCounter.set(this.replayCounter.get() + 1);
        } else {
            DiscoverScreen.handlePreviewError(this.analytics, this.player, this.previewConfig, this.adState, this.completionCounter, this.isPreviewing, this.errorCodes, this.isPreviewPaused);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        MediaItem mediaItem = this.player.getCurrentMediaItem();
        FeedPreview feedPreview = this.previewInfo;
        if (!ValueUtils.areEqual(mediaItem != null ? mediaItem.mediaId : null, feedPreview != null ? feedPreview.id : null)) {
            return;
        }
        // isBuffering tracks every state change of the preview's item. 2 is buffering, 3 is ready and 4 is ended.
        this.isBuffering.setValue(Boolean.valueOf(state == 2));
        if (state != 2) {
            if (state == 3) {
                // Every change to ready logs buffer_end, including one that did not follow a
                // buffering state.
                DiscoverScreen.logPreviewEvent(this.analytics, this.previewConfig, this.adState, this.completionCounter, "buffer_end", null, 0L, 96);
                return;
            }
            if (state != 4) {
                return;
            }
            ExoPlayer control = this.player;
            long positionMs = control.getContentPosition();
            if (positionMs < 0) {
                positionMs = 0;
            }
            DiscoverScreen.logPreviewEvent(this.analytics, this.previewConfig, this.adState, this.completionCounter, "preview_complete", null, positionMs, 32);
            // isCompleted is only ever set to true here; no callback in this listener clears it.
            this.isCompleted.setValue(Boolean.TRUE);
            return;
        }
        DiscoverScreen.logPreviewEvent(this.analytics, this.previewConfig, this.adState, this.completionCounter, "buffer_start", null, 0L, 96);
    }

    @Override
    public final void onRenderedFirstFrame() {
        ExoPlayer control = this.player;
        MediaItem currentMediaItem = control.getCurrentMediaItem();
        String str = currentMediaItem != null ? currentMediaItem.mediaId : null;
        FeedPreview feedPreview = this.previewInfo;
        if (ValueUtils.areEqual(str, feedPreview != null ? feedPreview.id : null)) {
            // This runs each time a first frame renders for the preview's item, so a repeated
            // first frame logs preview_start again.
            this.isPreviewing.setValue(Boolean.TRUE);
            this.isPreviewPaused.setValue(Boolean.FALSE);
            DiscoverScreen.logPreviewEvent(this.analytics, this.previewConfig, this.adState, this.completionCounter, "preview_start", null, 0L, 96);
        }
    }
}
