/*
 * Base for a track choice given by its overall index, its group and its place in that group;
 * format is read from group.formats at construction, so groupIndex must be in range.
 */
package app.core;

public abstract class IndexedTrackCandidate {
	public final int index;
	public final TrackInfo group;
	public final int groupIndex;
	public final TrackFormat format;

	public IndexedTrackCandidate(
		final int index,
		final TrackInfo group,
		final int groupIndex
	) {
		this.index = index;
		this.group = group;
		this.groupIndex = groupIndex;
		this.format =
			group.formats[groupIndex];
	}

	public abstract int getTrackType();

	public abstract boolean isCompatibleWith(final IndexedTrackCandidate other);
}
