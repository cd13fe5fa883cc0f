package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Pauses the player when the screen stops (the device goes to sleep or the app leaves the
 * screen): StateAction kind 7 as a disposable effect, which observes the owner's lifecycle and
 * tells onSleepPressed on a stop, and stops observing when it leaves the composition.
 */
public final class SleepObserver {
    private SleepObserver() {
    }

    public static void Render(LifecycleOwner owner, ExoPlayer player, Composer c) {
        if (owner == null) {
            return;
        }
        c.startGroup(-1056714601);
        DialogHost host = owner::getLifecycle;
        Function1 onSleepPressed = context -> {
            player.pause();
            return Unit.INSTANCE;
        };
        SharedUtils.DisposableEffect(owner, player, null, new StateAction(host, new PlayerContext(), onSleepPressed, 7), c);
        c.endGroup();
    }
}
