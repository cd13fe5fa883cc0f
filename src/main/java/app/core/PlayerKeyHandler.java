/*
 * Maps d-pad and media key presses on the preview player to paging, focus moves and play/pause.
 * The focusState flag splits the behavior. While it is set, up, down, right and the play keys go
 * unconsumed, and left clears the flag and focuses onLeftFocus. While it is clear, up and down
 * page the feed through DiscoverScreen.movePage, right sets the flag and focuses onRightFocus,
 * left calls onLeftEdge, and play keys toggle pausedState. The handler reads and writes state only
 * through the holders passed to its constructor.
 */
package app.core;

import android.view.KeyEvent;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Key handler for the preview player (Discover's KeyHandler). Returns TRUE when the key is consumed and FALSE to let it
 * propagate.
 */
public final class PlayerKeyHandler implements Function1 {
    public final boolean enabled;
    public final FeedItem uiState;
    public final DiscoverRepository eventSink;
    public final MutableState focusState;
    public final MutableState focusTarget;
    public final FeedSource controls;
    public final MutableIntState previewSource;
    public final ExoPlayer player;
    public final Function0 onLeftEdge;
    public final MutableState mediaState;
    public final MutableState playingState;
    public final MutableState controlsVisible;
    public final MutableState seekState;
    public final MutableState pausedState;
    public final FocusHandle onLeftFocus;
    public final FocusHandle onRightFocus;
    public final TaskScope navigator;
    public final String tag;

    public PlayerKeyHandler(boolean z, FocusHandle rightFocus, FocusHandle leftFocus, Function0 function0, ExoPlayer exoPlayer, MutableState mutableState, FeedSource feedSource, TaskScope scope, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, FeedItem feedItem, DiscoverRepository discoverRepository, String str, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableIntState counter2) {
        this.enabled = z;
        this.onRightFocus = rightFocus;
        this.onLeftFocus = leftFocus;
        this.onLeftEdge = function0;
        this.player = exoPlayer;
        this.focusState = mutableState;
        this.controls = feedSource;
        this.navigator = scope;
        this.controlsVisible = mutableState2;
        this.seekState = mutableState3;
        this.playingState = mutableState4;
        this.uiState = feedItem;
        this.eventSink = discoverRepository;
        this.tag = str;
        this.mediaState = mutableState5;
        this.pausedState = mutableState6;
        this.focusTarget = mutableState7;
        this.previewSource = counter2;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = (KeyEvent) obj;
        keyEvent.getClass();
        // Acts only when enabled and on a key press; every other event is left unconsumed.
        if (this.enabled && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // 66, 85 and 23 are KEYCODE_ENTER, KEYCODE_MEDIA_PLAY_PAUSE and KEYCODE_DPAD_CENTER;
            // 19 to 22 are KEYCODE_DPAD_UP, DOWN, LEFT and RIGHT.
            int i = keyEvent.getKeyCode();
            DiscoverRepository discoverRepository = this.eventSink;
            MutableState mutableState = this.controlsVisible;
            MutableState mutableState2 = this.focusState;
            // Enter, play/pause and d-pad center fall through to the playback toggle below
            if (i != 66 && i != 85 && i != 23) {
                switch (i) {
                    case 19:
                        // isSet reads focusState; when it is set, up is returned unconsumed.
                        boolean isAutoplayOn = DiscoverScreen.isSet(mutableState2);
                        MutableState mutableState3 = this.mediaState;
                        if (isAutoplayOn) {
                            return Boolean.FALSE;
                        } else {
                            // The direction -1 pages back one item, and +1 in the down case pages
                            // forward; movePage receives the player and every state holder it
                            // updates.
                            DiscoverScreen.movePage(-1, this.player, this.tag, this.navigator, this.controls, this.uiState, discoverRepository, mutableState, this.seekState, this.playingState, mutableState3, this.pausedState, this.focusTarget, this.enabled);
                            break;
                        }
                    case 20:
                        boolean isAutoplayOn2 = DiscoverScreen.isSet(mutableState2);
                        MutableState mutableState4 = this.mediaState;
                        if (isAutoplayOn2) {
                            return Boolean.FALSE;
                        } else {
                            DiscoverScreen.movePage(1, this.player, this.tag, this.navigator, this.controls, this.uiState, discoverRepository, mutableState, this.seekState, this.playingState, mutableState4, this.pausedState, this.focusTarget, this.enabled);
                            break;
                        }
                    case 21:
                        // Left is consumed in both branches: with the flag set it clears it and
                        // moves focus, and with the flag clear it calls onLeftEdge.
                        if (DiscoverScreen.isSet(mutableState2)) {
                            mutableState2.setValue(Boolean.FALSE);
                            this.onLeftFocus.requestFocus();
                            break;
                        } else {
                            this.onLeftEdge.invoke();
                            break;
                        }
                    case 22:
                        if (DiscoverScreen.isSet(mutableState2)) {
                            return Boolean.FALSE;
                        } else {
                            // The flag is set before focus is requested, so a later left press
                            // takes the clearing branch.
                            mutableState2.setValue(Boolean.TRUE);
                            this.onRightFocus.requestFocus();
                            break;
                        }
                    default:
                        // Any other key code, such as back, is left for other handlers.
                        return Boolean.FALSE;
                }
                // Reached only through a break, so every handled direction consumes the key.
                return Boolean.TRUE;
            }
            // Play keys are ignored while focusState is set.
            if (DiscoverScreen.isSet(mutableState2)) {
                return Boolean.FALSE;
            }
            ExoPlayer playerImpl = this.player;
            // When the preview has ended (state 4), playback seeks to 0 and a preview_replay event
            // is logged before the toggle.
            if (playerImpl.getPlaybackState() == 4) {
                playerImpl.seekTo(0L);
                // null, 0L and 96 are passed through to logPreviewEvent unchanged.
                DiscoverScreen.logPreviewEvent(this.uiState, discoverRepository, mutableState, this.previewSource, "preview_replay", null, 0L, 96);
            }
            MutableState mutableState5 = this.pausedState;
            // Unboxing requires pausedState to hold a non-null Boolean; a null value would throw
            // NullPointerException.
            mutableState5.setValue(Boolean.valueOf(!((Boolean) mutableState5.getValue()).booleanValue()));
            return Boolean.TRUE;
        }
        // Key releases and a disabled handler land here unconsumed.
        return Boolean.FALSE;
    }
}
