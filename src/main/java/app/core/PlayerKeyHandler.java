package app.core;

import android.view.KeyEvent;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.core.bc3;
import app.core.gp1;
import app.core.oh1;
import app.core.ow;
import app.core.rg2;
import app.core.so0;
import app.core.zp0;

/**
 * Key handler for the preview player. Returns TRUE when the key is consumed and FALSE to let it
 * propagate.
 */
public final class PlayerKeyHandler implements Function1 {
    public final boolean enabled;
    public final FeedItem uiState;
    public final DiscoverRepository eventSink;
    public final bc3 focusState;
    public final bc3 focusTarget;
    public final FeedSource controls;
    public final Counter2 previewSource;
    public final ExoPlayer player;
    public final Function0 onLeftEdge;
    public final bc3 mediaState;
    public final bc3 playingState;
    public final bc3 controlsVisible;
    public final bc3 seekState;
    public final bc3 pausedState;
    public final gp1 onLeftFocus;
    public final gp1 onRightFocus;
    public final so0 navigator;
    public final String tag;

    public PlayerKeyHandler(boolean z, gp1 rightFocus, gp1 leftFocus, Function0 function0, ExoPlayer exoPlayer, bc3 mutableState, FeedSource feedSource, so0 scope, bc3 mutableState2, bc3 mutableState3, bc3 mutableState4, FeedItem feedItem, DiscoverRepository discoverRepository, String str, bc3 mutableState5, bc3 mutableState6, bc3 mutableState7, Counter2 counter2) {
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
        KeyEvent keyEvent = ((rg2) obj).a;
        keyEvent.getClass();
        // Acts only when enabled and ow.B reports 2; every other event is left unconsumed.
        if (this.enabled && ow.B(keyEvent) == 2) {
            long encodeKey = zp0.a(keyEvent.getKeyCode());
            // The key code sits in the high 32 bits of the encoded value.
            int i = (int) (encodeKey >> 32);
            DiscoverRepository discoverRepository = this.eventSink;
            bc3 mutableState = this.controlsVisible;
            bc3 mutableState2 = this.focusState;
            // Enter, play/pause and d-pad center fall through to the playback toggle below
            if (i != 66 && i != 85 && i != 23) {
                // 19 to 22 are the Android d-pad up, down, left and right key codes.
                switch (i) {
                    case 19:
                        // Up and down step to the previous (-1) or next (1) preview. While
                        // isAutoplayOn is true they are not consumed.
                        boolean isAutoplayOn = DiscoverScreen.isAutoplayOn(mutableState2);
                        bc3 mutableState3 = this.mediaState;
                        if (isAutoplayOn) {
                            return Boolean.FALSE;
                        } else {
                            DiscoverScreen.skipPreview(-1, this.player, this.tag, this.navigator, this.controls, this.uiState, discoverRepository, mutableState, this.seekState, this.playingState, mutableState3, this.pausedState, this.focusTarget, this.enabled);
                            break;
                        }
                    case 20:
                        boolean isAutoplayOn2 = DiscoverScreen.isAutoplayOn(mutableState2);
                        bc3 mutableState4 = this.mediaState;
                        if (isAutoplayOn2) {
                            return Boolean.FALSE;
                        } else {
                            DiscoverScreen.skipPreview(1, this.player, this.tag, this.navigator, this.controls, this.uiState, discoverRepository, mutableState, this.seekState, this.playingState, mutableState4, this.pausedState, this.focusTarget, this.enabled);
                            break;
                        }
                    case 21:
                        // Left while isAutoplayOn is true clears that flag and moves focus left;
                        // otherwise the left-edge callback runs. Both paths consume the key.
                        if (DiscoverScreen.isAutoplayOn(mutableState2)) {
                            mutableState2.setValue(Boolean.FALSE);
                            gp1.a(this.onLeftFocus);
                            break;
                        } else {
                            this.onLeftEdge.invoke();
                            break;
                        }
                    case 22:
                        // Right sets the flag and moves focus right, but is not consumed when the
                        // flag is already set.
                        if (DiscoverScreen.isAutoplayOn(mutableState2)) {
                            return Boolean.FALSE;
                        } else {
                            mutableState2.setValue(Boolean.TRUE);
                            gp1.a(this.onRightFocus);
                            break;
                        }
                    default:
                        return Boolean.FALSE;
                }
                return Boolean.TRUE;
            }
            // Toggle keys are also left unconsumed while isAutoplayOn is true.
            if (DiscoverScreen.isAutoplayOn(mutableState2)) {
                return Boolean.FALSE;
            }
            oh1 playerImpl = (oh1) this.player;
            // When t() reports 4, playback seeks to 0 and a preview_replay event is logged before
            // the toggle.
            if (playerImpl.t() == 4) {
                playerImpl.K(0L);
                DiscoverScreen.logDiscoverEvent(this.uiState, discoverRepository, mutableState, this.previewSource, "preview_replay", null, 0L, 96);
            }
            bc3 mutableState5 = this.pausedState;
            // Flips the paused flag on every toggle key, including right after a replay seek.
            mutableState5.setValue(Boolean.valueOf(!((Boolean) mutableState5.getValue()).booleanValue()));
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
