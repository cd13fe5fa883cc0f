package app.core;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ima.ImaAdsLoader;
import androidx.media3.ui.PlayerView;

/**
 * Ends the ad chapter player (AdsOverlayLambda case 1) when its effect leaves: the listener comes
 * off, the ads loader and the view let go of the player, the player is released and no longer
 * published in playerHolderState.
 */
public final class PlayerDisposer implements DisposableEffectResult {
    public final ExoPlayer player;
    public final PlayerStateListener stateListener;
    public final ImaAdsLoader adsLoader;
    public final PlayerView playerView;
    public final MutableState playerHolderState;

    public PlayerDisposer(ExoPlayer player, PlayerStateListener stateListener, ImaAdsLoader adsLoader,
            PlayerView playerView, DialogContext scope, MutableState breakResult, MutableState playerHolderState) {
        this.player = player;
        this.stateListener = stateListener;
        this.adsLoader = adsLoader;
        this.playerView = playerView;
        this.playerHolderState = playerHolderState;
    }

    @Override
    public void dispose() {
        player.removeListener(stateListener);
        adsLoader.setPlayer(null);
        adsLoader.release();
        playerView.setPlayer(null);
        player.release();
        playerHolderState.setValue(null);
    }
}
