package app.core;

/**
 * The ad playback state of a content stream (media3's AdPlaybackState): the ads id, the ad groups
 * (the first removedGroupCount groups are removed and read as empty), the content duration and the
 * ad resume position.
 */
public final class PlaybackState {
    /** No ads. */
    public static final PlaybackState UNSET = new PlaybackState(null, new Group[0], -9223372036854775807L, 0L, 0);

    public final Object id;
    public final Group[] groups;
    public final long contentDuration;
    public final long resumePosition;
    public final int removedGroupCount;
    public final int groupCount;

    public PlaybackState(Object id, Group[] groups, long contentDuration, long resumePosition, int removedGroupCount) {
        this.id = id;
        this.groups = groups;
        this.contentDuration = contentDuration;
        this.resumePosition = resumePosition;
        this.removedGroupCount = removedGroupCount;
        this.groupCount = groups.length + removedGroupCount;
    }

    /** Checks that the group count still matches the groups. */
    public void validate() {
        Checks.checkState(groupCount == groups.length + removedGroupCount);
    }

    /** The group at index; a removed group reads as an empty group. */
    public Group getGroup(int index) {
        return index < removedGroupCount ? new Group(0L, 0, new RequestContext[0]) : groups[index - removedGroupCount];
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlaybackState)) return false;
        PlaybackState o = (PlaybackState) other;
        return ObjectUtils.equalsNullable(id, o.id) && contentDuration == o.contentDuration && resumePosition == o.resumePosition
                && removedGroupCount == o.removedGroupCount && java.util.Arrays.equals(groups, o.groups);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, contentDuration, resumePosition, removedGroupCount, java.util.Arrays.hashCode(groups));
    }
}
