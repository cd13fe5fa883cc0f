/*
 * Interface for a period that is prepared with a callback, maps track selections to sample
 * streams, seeks, discards buffer and reports discontinuities and prepare errors.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface MediaPeriod extends SequenceableLoader {
    long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters);

    /**
     * The default returns the shared immutable empty list, whatever selections are passed.
     */
    default List getStreamKeys(ArrayList trackSelections) {
        return Collections.EMPTY_LIST;
    }

    TrackGroups getTrackGroups();

    void maybeThrowPrepareError();

    long readDiscontinuity();

    long seekToUs(long positionUs);

    long selectTracks(TrackSelection[] trackSelections, boolean[] retainFlags, SampleStream[] sampleStreams, boolean[] resetFlags, long positionUs);

    void discardBuffer(long positionUs, boolean keyframe);

    void prepareSource(PeriodCallback periodCallback, long positionUs);
}
