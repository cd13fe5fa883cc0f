package app.core;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import kotlin.jvm.functions.Function1;

/** The preview's video view: kind 0 makes it (a PlayerView without controls), kind 1 gives it the player. */
public final class PlayerViewCallback implements Function1 {
    public final ExoPlayer player;
    public final int kind;

    public PlayerViewCallback(ExoPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind == 0) {
            PlayerView view = new PlayerView((Context) arg);
            view.setUseController(false);
            view.setPlayer(player);
            return view;
        }
        ((PlayerView) arg).setPlayer(player);
        return kotlin.Unit.INSTANCE;
    }
}
