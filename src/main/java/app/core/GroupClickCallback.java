package app.core;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A language group of the subtitle sheet clicked: a group of one track picks it (unless it is the
 * selected one already); a larger group opens its track list, or closes it when it is open.
 */
public final class GroupClickCallback implements Function0 {
    public final String key;
    public final SubtitleTrack selectedTrack;
    public final Function1 onTrack;
    public final List groupTracks;
    public final StateBox expandedGroup;

    public GroupClickCallback(String key, SubtitleTrack selectedTrack, Function1 onTrack, List groupTracks, StateBox expandedGroup) {
        this.key = key;
        this.selectedTrack = selectedTrack;
        this.onTrack = onTrack;
        this.groupTracks = groupTracks;
        this.expandedGroup = expandedGroup;
    }

    @Override
    public Object invoke() {
        if (groupTracks.size() == 1) {
            if (groupTracks.get(0) != selectedTrack) {
                onTrack.invoke(groupTracks.get(0));
            }
        } else {
            expandedGroup.setValue(key.equals(expandedGroup.getValue()) ? "" : key);
        }
        return kotlin.Unit.INSTANCE;
    }
}
