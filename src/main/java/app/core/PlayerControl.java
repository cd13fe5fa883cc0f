package app.core;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The player on its application thread (media3's ExoPlayerImpl as the app's tasks use it): the
 * current playback info, the playlist's source holders, the available commands and volume, and the
 * bookkeeping of playback info updates from the playback thread.
 */
public class PlayerControl implements PlayerHandle {
    public final Looper applicationLooper;
    public PlaybackSnapshot playbackInfo;
    public final List sourceHolders = new ArrayList();
    public final Set<Integer> commands = new HashSet<>();
    public final Period period = new Period();
    public float volume = 1.0f;
    public int pendingAcks;
    public boolean pendingDiscontinuity;
    public int discontinuityReason;
    public int maskingIndex = -1;
    public long maskingPosition;
    public int currentIndex;
    public Object boundSession;

    public PlayerControl(Looper applicationLooper, PlaybackSnapshot playbackInfo) {
        this.applicationLooper = applicationLooper;
        this.playbackInfo = playbackInfo;
    }

    /** Fails unless called on the application thread. */
    public void checkThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    public boolean hasCommand(int command) {
        return commands.contains(command);
    }

    public Set<Integer> getCommands() {
        return commands;
    }

    /** The current position in µs. */
    public long getPosition() {
        return playbackInfo.position;
    }

    /** The index of the current item: the masking index while one is set. */
    public int getCurrentIndex() {
        return maskingIndex != -1 ? maskingIndex : currentIndex;
    }

    /** Hands the player the final state of an ad session that leaves it. */
    public void bindSession(Object session) {
        this.boundSession = session;
    }

    /**
     * Makes info the current playback info. A position discontinuity with a new position
     * (newPosition is not C.TIME_UNSET) ends any masking, and newIndex becomes the current index
     * when it is set (not -1).
     */
    public void updatePlaybackInfo(PlaybackSnapshot info, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long newPosition, int newIndex, boolean repeatCurrentItem) {
        this.playbackInfo = info;
        if (positionDiscontinuity) {
            this.discontinuityReason = discontinuityReason;
            if (newPosition != -9223372036854775807L) {
                this.maskingIndex = -1;
                this.maskingPosition = 0L;
            }
            if (newIndex != -1) {
                this.currentIndex = newIndex;
            }
        }
    }
}
