package app.core;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * The ad chapter player's state (AdsOverlayLambda case 1): the content after the ads played to its
 * end gives the break the result "ended", a playback error "error". The other states are the
 * effect's, handed on unread.
 */
public final class PlayerStateListener implements Player.Listener {
    public final MutableState breakResult;

    public PlayerStateListener(MutableState contentState, MutableState adPlaying, MutableState playerHolderState,
            MutableState adStateOverlay, Counter2 isAdState, MutableState breakResult, MutableState quaternary,
            ExoPlayer player, Counter2 positionState) {
        this.breakResult = breakResult;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            breakResult.setValue("ended");
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        breakResult.setValue("error");
    }
}
