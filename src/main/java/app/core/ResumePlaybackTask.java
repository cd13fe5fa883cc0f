package app.core;

import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The resume task that BufferWatcher hands on when it holds the player at a check (SwitchTask's
 * task 20, which stays out of the build): unless held is set, the buffering flag clears and the
 * player plays again; otherwise neither is touched.
 */
public final class ResumePlaybackTask implements Function0 {
    public final ExoPlayer player;
    public final MutableState buffering;
    public final MutableState held;

    public ResumePlaybackTask(ExoPlayer player, MutableState held, MutableState buffering) {
        this.player = player;
        this.held = held;
        this.buffering = buffering;
    }

    @Override
    public Object invoke() {
        if (!Boolean.TRUE.equals(held.getValue())) {
            buffering.setValue(Boolean.FALSE);
            player.setPlayWhenReady(true);
        }
        return Unit.INSTANCE;
    }
}
