/*
 * Routes three kinds of callback to one PlayerControlsView. Player event sets refresh the matching
 * parts of the controls, button clicks drive the player, and popup dismissal re-arms auto-hide.
 * Each click first resets the hide callbacks, then checks the clicked view against the buttons in
 * a fixed order, and issues a player command only when that command is available. The four popup
 * buttons cancel hiding before opening the settings window, and onDismiss restarts it when bars
 * should hide.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

public final class PlayerControlsListener implements PlayerHandle, View.OnClickListener, PopupWindow.OnDismissListener {
    public final PlayerControlsView controller;

    public PlayerControlsListener(PlayerControlsView controller) {
        this.controller = controller;
    }

    @Override // app.core.PlayerHandle
    public final void onPlayerEvents(Event2 events) {
        // Event code 13 appears in every set below, so it triggers all eight refreshes; other
        // codes refresh only their own parts, for example 12 refreshes just the speed list.
        if (events.containsAny(4, 5, 13)) {
            this.controller.updatePlayPauseButton();
        }
        if (events.containsAny(4, 5, 7, 13)) {
            this.controller.updateProgress();
        }
        if (events.containsAny(8, 13)) {
            this.controller.updateRepeatModeButton();
        }
        if (events.containsAny(9, 13)) {
            this.controller.updateShuffleButton();
        }
        if (events.containsAny(8, 9, 11, 0, 16, 17, 13)) {
            this.controller.updateNavigation();
        }
        if (events.containsAny(11, 0, 13)) {
            this.controller.updateTimeline();
        }
        if (events.containsAny(12, 13)) {
            this.controller.updatePlaybackSpeedList();
        }
        if (events.containsAny(2, 13)) {
            this.controller.updateTrackLists();
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlaybackApi player;
        PlayerControlsView controls = this.controller;
        player = controls.player;
        // Without a player a click does nothing at all, not even resetting the hide callbacks.
        if (player == null) {
            return;
        }
        ImageView imageView = controls.subtitleButton;
        View view2 = controls.audioTrackButton;
        View view3 = controls.playbackSpeedButton;
        View view4 = controls.settingsButton;
        ControlsLayoutManager layoutManager = controls.layoutManager;
        layoutManager.resetHideCallbacks();
        if (controls.nextButton == view) {
            if (((PlayerEngine) player).isCommandAvailable(9)) {
                ((PlayerEngine) player).seekToNext();
            }
            return;
        }
        if (controls.previousButton == view) {
            if (((PlayerEngine) player).isCommandAvailable(7)) {
                ((PlayerEngine) player).seekToPrevious();
            }
            return;
        }
        if (controls.fastForwardButton == view) {
            // Fast-forward is ignored in playback state 4 or when command 12 is unavailable.
            if (((PlayerEngine) player).getPlaybackState() == 4 || !((PlayerEngine) player).isCommandAvailable(12)) {
                return;
            }
            ((PlayerEngine) player).verifyApplicationThread();
            // Example: position 55000 with a 15000 increment targets 70000, which is capped to a
            // 60000 duration. The cap is skipped when duration is the -9223372036854775807
            // sentinel, and Math.max keeps the target at 0 or above.
            long target = ((PlayerEngine) player).seekForwardIncrementMs;
            target = ((PlayerEngine) player).getCurrentPosition() + target;
            long duration = ((PlayerEngine) player).getDuration();
            if (duration != -9223372036854775807L) {
                target = Math.min(target, duration);
            }
            ((PlayerEngine) player).seekTo(Math.max(target, 0L));
            return;
        }
        if (controls.rewindButton == view) {
            if (((PlayerEngine) player).isCommandAvailable(11)) {
                ((PlayerEngine) player).verifyApplicationThread();
                // The increment is negated, so position 3000 with a 5000 step gives -2000, which
                // Math.max raises to 0.
                long target2 = -((PlayerEngine) player).seekBackIncrementMs;
                target2 = ((PlayerEngine) player).getCurrentPosition() + target2;
                long duration2 = ((PlayerEngine) player).getDuration();
                if (duration2 != -9223372036854775807L) {
                    target2 = Math.min(target2, duration2);
                }
                ((PlayerEngine) player).seekTo(Math.max(target2, 0L));
            }
            return;
        }
        if (controls.playPauseButton == view) {
            // If the play button should be showing, the press starts playback through
            // AudioDevices; otherwise it pauses via setPlayWhenReady(false) when command 1 is
            // available.
            if (AudioDevices.shouldShowPlayButton(player, controls.showPlayButtonIfSuppressed)) {
                AudioDevices.handlePlayButtonAction(player);
                return;
            }
            if (((PlayerEngine) player).isCommandAvailable(1)) {
                ((PlayerEngine) player).setPlayWhenReady(false);
            }
            return;
        }
        if (controls.repeatToggleButton == view) {
            PlayerEngine engine = (PlayerEngine) player;
            if (engine.isCommandAvailable(15)) {
                engine.verifyApplicationThread();
                int mode = engine.repeatMode;
                int enabledModes = controls.repeatToggleModes;
                // Step to the next repeat mode that the enabled-mode flags allow; mode 0 is always allowed.
                for (int offset = 1; offset <= 2; offset++) {
                    // Example: from mode 0 with flags 2, candidate 1 is rejected because bit 1 is
                    // clear, so mode 2 is picked; from mode 2, candidate 0 is picked at once. From
                    // mode 0 with neither bit set, the loop ends and the mode stays 0.
                    int candidate = (mode + offset) % 3;
                    if (candidate == 0 || (candidate != 1 ? candidate == 2 && (enabledModes & 2) != 0 : (enabledModes & 1) != 0)) {
                        mode = candidate;
                        break;
                    }
                }
                engine.setRepeatMode(mode);
            }
            return;
        }
        if (controls.shuffleButton == view) {
            PlayerEngine engine = (PlayerEngine) player;
            if (engine.isCommandAvailable(14)) {
                engine.verifyApplicationThread();
                // enabled is the inverted shuffle flag as 0 or 1. If it differs from the current
                // flag, the code stores it, sends message 12 to the internal player, queues event
                // 9, recomputes available commands and flushes the listeners.
                int enabled = !engine.shuffleModeEnabled ? 1 : 0;
                ListenerQueue listeners = engine.listeners;
                engine.verifyApplicationThread();
                if ((engine.shuffleModeEnabled ? 1 : 0) != enabled) {
                    engine.shuffleModeEnabled = enabled != 0;
                    MessageHandler handler = engine.internalPlayer.handler;
                    PendingMessage pending = MessageHandler.obtainPending();
                    pending.message = handler.target.obtainMessage(12, enabled, 0);
                    pending.sendToTarget();
                    listeners.queueEvent(9, new FlagEvent(enabled != 0, 0));
                    engine.updateAvailableCommands();
                    listeners.flushEvents();
                }
            }
            return;
        }
        if (view4 == view) {
            // Hide callbacks are cancelled before the popup opens; onDismiss below re-arms them.
            layoutManager.removeHideCallbacks();
            controls.displaySettingsWindow(controls.scope, view4);
            return;
        }
        if (view3 == view) {
            layoutManager.removeHideCallbacks();
            controls.displaySettingsWindow(controls.playbackSpeedAdapter, view3);
            return;
        }
        if (view2 == view) {
            layoutManager.removeHideCallbacks();
            controls.displaySettingsWindow(controls.audioTrackAdapter, view2);
            return;
        }
        if (imageView == view) {
            layoutManager.removeHideCallbacks();
            controls.displaySettingsWindow(controls.textTrackAdapter, imageView);
        }
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        PlayerControlsView controls = this.controller;
        // Hiding is re-armed only when needToHideBars is set; otherwise the controls stay as they
        // are after the popup closes.
        if (controls.needToHideBars) {
            controls.layoutManager.resetHideCallbacks();
        }
    }
}
