package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad state of an ads media source (media3's AdsMediaSource): the current ad playback state,
 * a segment slot per ad of each group, and the listeners told when the state changes.
 */
public class ReporterState {
    public PlaybackState playbackState;
    public Segment[][] segments = new Segment[0][];
    public final List<Runnable> updateListeners = new ArrayList<>();

    /** Gives each group a slot per ad, creating the segment of every ad whose media is known. */
    public void refreshState() {
        PlaybackState state = this.playbackState;
        if (state == null) {
            return;
        }
        for (int i = 0; i < segments.length && i < state.groupCount; i++) {
            Group group = state.getGroup(i);
            Segment[] row = segments[i];
            if (row.length < group.count) {
                Segment[] grown = new Segment[group.count];
                System.arraycopy(row, 0, grown, 0, row.length);
                row = grown;
                segments[i] = row;
            }
            for (int j = 0; j < group.count && j < group.player.length; j++) {
                if (row[j] == null && group.player[j] != null) {
                    row[j] = new Segment(group.player[j]);
                }
            }
        }
    }

    /** Tells the listeners that the ad state changed. */
    public void notifyUpdated() {
        for (Runnable listener : new ArrayList<>(updateListeners)) {
            listener.run();
        }
    }
}
