/*
 * Holds a parsed DASH manifest's timing fields and its list of periods, and works out each
 * period's duration from consecutive start times. copy builds a trimmed manifest that keeps only
 * the representations named by a list of SegmentIndex2 keys (period, group, track). Periods with
 * no selected key are dropped, and their durations are taken off the start of every later kept
 * period and off the total duration.
 */
package app.core;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class DashManifest implements ManifestFilterable {
    public final long availabilityStartTime;
    public final long durationUs;
    public final long minBufferTime;
    public final boolean dynamic;
    public final long minUpdatePeriod;
    public final long timeShiftBufferDepth;
    public final long suggestedPresentationDelay;
    public final long publishTime;
    public final ProgramInfo programInfo;
    public final UtcTiming utcTiming;
    public final Uri location;
    public final ManifestInfo manifestInfo;

    public final List periods;

    public DashManifest(long availabilityStartTime, long durationUs, long minBufferTime, boolean dynamic, long minUpdatePeriod, long timeShiftBufferDepth, long suggestedPresentationDelay, long publishTime, ProgramInfo programInfo, UtcTiming utcTiming, ManifestInfo manifestInfo, Uri location, ArrayList periods) {
        this.availabilityStartTime = availabilityStartTime;
        this.durationUs = durationUs;
        this.minBufferTime = minBufferTime;
        this.dynamic = dynamic;
        this.minUpdatePeriod = minUpdatePeriod;
        this.timeShiftBufferDepth = timeShiftBufferDepth;
        this.suggestedPresentationDelay = suggestedPresentationDelay;
        this.publishTime = publishTime;
        this.programInfo = programInfo;
        this.utcTiming = utcTiming;
        this.location = location;
        this.manifestInfo = manifestInfo;
        this.periods = periods;
    }

    /**
     * Duration of period i. For any period but the last, it is the next period's start minus its
     * own; for the last, it is durationUs minus its start, or the unknown sentinel when durationUs
     * is unknown. Example: starts 0 and 4000000 with durationUs 10000000 give 4000000 for index 0
     * and 6000000 for index 1.
     */
    public final long getPeriodDurationUs(int i) {
        List list = this.periods;
        // -9223372036854775807L marks an unknown time
        long result = -9223372036854775807L;
        if (i != list.size() - 1) {
            long nextStartUs = ((Period) list.get(i + 1)).startUs;
            result = ((Period) list.get(i)).startUs;
            return nextStartUs - result;
        }
        long totalUs = this.durationUs;
        if (totalUs != -9223372036854775807L) {
            result = totalUs - ((Period) list.get(i)).startUs;
            return result;
        }
        return result;
    }

    /**
     * Gives the same result converted to milliseconds by AudioDevices.usToMs.
     */
    public final long getPeriodDurationMs(int i) {
        return AudioDevices.usToMs(getPeriodDurationUs(i));
    }

    public final Period getPeriod(int i) {
        return (Period) this.periods.get(i);
    }

    @Override
    public final Object copy(List list) {
        // The grouping loops below rely on sorting to put keys of the same period and group next
        // to each other. The trailing (-1,-1,-1) key matches no period, so peek and poll never run
        // dry and each inner loop ends on it.
        LinkedList keys = new LinkedList(list);
        Collections.sort(keys);
        keys.add(new SegmentIndex2(-1, -1, -1));
        ArrayList copiedPeriods = new ArrayList();
        long removedUs = 0;
        for (int i = 0; i < this.periods.size(); i++) {
            if (((SegmentIndex2) keys.peek()).periodIndex == i) {
                Period period = getPeriod(i);
                List adaptationSets = period.adaptationSets;
                SegmentIndex2 key = (SegmentIndex2) keys.poll();
                int periodIndex = key.periodIndex;
                ArrayList copiedSets = new ArrayList();
                // Kept periods move back by the total duration of the dropped periods before them.
                // Example: starts 0, 10s and 30s with duration 50s, keeping periods 0 and 2:
                // period 1 adds 20s to removedUs, so period 2 starts at 10s and the new duration
                // is 30s.
                long shiftUs = removedUs;
                while (true) {
                    int groupIndex = key.groupIndex;
                    AdaptationSet adaptationSet = (AdaptationSet) adaptationSets.get(groupIndex);
                    List representations = adaptationSet.representations;
                    ArrayList copiedRepresentations = new ArrayList();
                    // Takes one representation per key until the key moves to another group or
                    // period; duplicate keys add the same representation twice.
                    do {
                        copiedRepresentations.add((Representation) representations.get(key.trackIndex));
                        key = (SegmentIndex2) keys.poll();
                    } while (key.periodIndex == periodIndex && key.groupIndex == groupIndex);
                    copiedSets.add(new AdaptationSet(adaptationSet.id, adaptationSet.type, copiedRepresentations, adaptationSet.accessibilityDescriptors, adaptationSet.essentialProperties, adaptationSet.supplementalProperties));
                    if (key.periodIndex != periodIndex) {
                        // The first key of the next period goes back on the queue so the outer
                        // loop's peek can match it.
                        keys.addFirst(key);
                        copiedPeriods.add(new Period(period.id, period.startUs - shiftUs, copiedSets, period.extras));
                        break;
                    }
                }
            } else {
                long periodDurationUs = getPeriodDurationUs(i);
                // A dropped period of unknown duration shifts nothing.
                if (periodDurationUs != -9223372036854775807L) {
                    removedUs += periodDurationUs;
                }
            }
        }
        long newDurationUs = this.durationUs;
        if (newDurationUs != -9223372036854775807L) {
            newDurationUs -= removedUs;
        }
        return new DashManifest(this.availabilityStartTime, newDurationUs, this.minBufferTime, this.dynamic, this.minUpdatePeriod, this.timeShiftBufferDepth, this.suggestedPresentationDelay, this.publishTime, this.programInfo, this.utcTiming, this.manifestInfo, this.location, copiedPeriods);
    }
}
