/*
 * Wraps one media period in a playback queue and keeps its track selection in step with its
 * renderers. The constructor registers the period's source holder with the MediaSourceList,
 * creates the period there and wraps it for clipping when an end position is set. handlePrepared
 * marks it prepared, reads the track groups, selects and applies tracks and moves the renderer
 * offset to the start actually reached, which the buffered-position queries rely on. Holders chain
 * through next, and selections are enabled or disabled only while next is null. release disables
 * selections and hands the period back to the source list.
 */
package app.core;

import android.util.Pair;

public final class PeriodHolder {
    public boolean hasEnabledTracks;
    public boolean hasLoadingPending;
    public MediaPeriodInfo info;
    public final MediaPeriod mediaPeriod;
    public final MediaSourceList mediaSourceList;
    /**
     * Following holder in the chain; while it is set, enableTrackSelections and
     * disableTrackSelections do nothing.
     */
    public PeriodHolder next;
    public boolean prepared;
    /**
     * Added to info.startPositionUs to give renderer time; handlePrepared adjusts it so that sum
     * stays the same.
     */
    public long rendererPositionOffsetUs;
    public final BaseRenderer[] renderers;
    public boolean released;
    /**
     * Reused by applyTrackSelection as the per-index flags telling the period which streams it may
     * keep.
     */
    public final boolean[] streamResetFlags;
    /**
     * One stream per renderer, filled by the period's selectTracks.
     */
    public final SampleStream[] sampleStreams;
    public final DrmSession trackSelector;
    public TrackSelectorResult trackSelectorResult;
    public TrackGroupArray trackGroups;
    public final Object uid;

    public PeriodHolder(BaseRenderer[] baseRendererArr, long j, DrmSession drmSession, JobScheduler2 job, MediaSourceList mediaSourceList, MediaPeriodInfo periodInfo, TrackSelectorResult selectorResult) {
        this.renderers = baseRendererArr;
        this.rendererPositionOffsetUs = j;
        this.trackSelector = drmSession;
        this.mediaSourceList = mediaSourceList;
        MediaPeriodId mediaPeriodId = periodInfo.id;
        Object obj = mediaPeriodId.periodUid;
        this.uid = obj;
        this.info = periodInfo;
        this.trackGroups = TrackGroupArray.EMPTY;
        this.trackSelectorResult = selectorResult;
        this.sampleStreams = new SampleStream[baseRendererArr.length];
        this.streamResetFlags = new boolean[baseRendererArr.length];
        long j2 = periodInfo.startPositionUs;
        long j3 = periodInfo.endPositionUs;
        boolean z = periodInfo.isFollowedByTransitionToSameStream;
        mediaSourceList.getClass();
        int i = PlaybackConstants.DEFAULT_INDEX;
        // The period uid is a Pair: first keys the source holder in holdersByUid, second becomes
        // the uid of the period asked from that source.
        Pair pair = (Pair) obj;
        Object obj2 = pair.first;
        MediaPeriodId a = mediaPeriodId.copyWithPeriodUid(pair.second);
        MediaSourceHolder sourceHolder = (MediaSourceHolder) mediaSourceList.holdersByUid.get(obj2);
        // Throws if no source holder is registered for the uid.
        sourceHolder.getClass();
        // Marks the holder as enabled and enables its child source when one is registered.
        mediaSourceList.enabledHolders.add(sourceHolder);
        MediaSourceAndListener sourceAndListener = (MediaSourceAndListener) mediaSourceList.childSources.get(sourceHolder);
        if (sourceAndListener != null) {
            sourceAndListener.source.enable(sourceAndListener.caller);
        }
        sourceHolder.activePeriodIds.add(a);
        MediaPeriod b = sourceHolder.source.createPeriod(a, job, j2);
        // Maps the created period to its holder, the lookup release depends on when it passes the
        // period back.
        mediaSourceList.holdersByPeriod.put(b, sourceHolder);
        mediaSourceList.disableUnusedSources();
        // An end position equal to the unset sentinel leaves the period unclipped; any other end
        // wraps it in a ClippingMediaPeriod ending at endPositionUs.
        this.mediaPeriod = j3 != -9223372036854775807L ? new ClippingMediaPeriod(b, !z, 0L, j3, 0) : b;
    }

    public final long applyTrackSelection(TrackSelectorResult result, long j, boolean z, boolean[] flags) {
        ExoTrackSelection[] selections = (ExoTrackSelection[]) result.selections;
        int i = 0;
        int i2 = 0;
        boolean[] mayRetainFlags = this.streamResetFlags;
        while (true) {
            int i3 = result.length;
            if (i2 >= i3) {
                break;
            }
            // A stream may be kept only when the call is not forced (z false) and the new result
            // is equivalent to the current one at that index.
            mayRetainFlags[i2] = !z && result.isEquivalent(this.trackSelectorResult, i2);
            i2++;
        }
        while (true) {
            BaseRenderer[] baseRendererArr = this.renderers;
            if (i < baseRendererArr.length) {
                SampleStream[] sampleStreamArr = this.sampleStreams;
                // Renderers of track type -2 lose their stream before selection and, if enabled,
                // get an EmptySampleStream afterwards.
                if (baseRendererArr[i].trackType == -2) {
                    sampleStreamArr[i] = null;
                }
                i++;
            } else {
                // Old selections are disabled before the result is swapped and the new ones
                // enabled after, so each enable is paired with a disable on the same objects.
                disableTrackSelections();
                this.trackSelectorResult = result;
                enableTrackSelections();
                long p = this.mediaPeriod.selectTracks(selections, mayRetainFlags, this.sampleStreams, flags, j);
                int i4 = 0;
                while (true) {
                    BaseRenderer[] baseRendererArr2 = this.renderers;
                    if (i4 < baseRendererArr2.length) {
                        SampleStream[] sampleStreamArr2 = this.sampleStreams;
                        if (baseRendererArr2[i4].trackType == -2 && this.trackSelectorResult.isRendererEnabled(i4)) {
                            sampleStreamArr2[i4] = new EmptySampleStream();
                        }
                        i4++;
                    } else {
                        // hasEnabledTracks turns true only if a renderer other than type -2
                        // received a stream; the checks require a stream only for enabled
                        // renderers and a null selection wherever the stream is null.
                        this.hasEnabledTracks = false;
                        int i5 = 0;
                        while (true) {
                            SampleStream[] sampleStreamArr3 = this.sampleStreams;
                            if (i5 < sampleStreamArr3.length) {
                                if (sampleStreamArr3[i5] != null) {
                                    Preconditions.checkState(result.isRendererEnabled(i5));
                                    if (this.renderers[i5].trackType != -2) {
                                        this.hasEnabledTracks = true;
                                    }
                                } else {
                                    Preconditions.checkState(selections[i5] == null);
                                }
                                i5++;
                            } else {
                                // Returns the position the period reported from selectTracks.
                                return p;
                            }
                        }
                    }
                }
            }
        }
    }

    public final void disableTrackSelections() {
        if (this.next != null) {
            return;
        }
        int i = 0;
        while (true) {
            TrackSelectorResult result = this.trackSelectorResult;
            if (i >= result.length) {
                return;
            }
            boolean r = result.isRendererEnabled(i);
            ExoTrackSelection selection = ((ExoTrackSelection[]) this.trackSelectorResult.selections)[i];
            if (r && selection != null) {
                selection.disable();
            }
            i++;
        }
    }

    public final long getBufferedPositionUs() {
        // Before preparation the start position stands in for the buffered position.
        if (!this.prepared) {
            return this.info.startPositionUs;
        }
        long w = this.hasEnabledTracks ? this.mediaPeriod.getBufferedPositionUs() : Long.MIN_VALUE;
        // Long.MIN_VALUE, also used when no tracks are enabled, maps to the period duration.
        return w == Long.MIN_VALUE ? this.info.durationUs : w;
    }

    public final void enableTrackSelections() {
        if (this.next != null) {
            return;
        }
        int i = 0;
        while (true) {
            TrackSelectorResult result = this.trackSelectorResult;
            if (i >= result.length) {
                return;
            }
            boolean r = result.isRendererEnabled(i);
            ExoTrackSelection selection = ((ExoTrackSelection[]) this.trackSelectorResult.selections)[i];
            if (r && selection != null) {
                selection.enable();
            }
            i++;
        }
    }

    public final boolean isFullyBuffered() {
        if (this.prepared) {
            // Fully buffered means no enabled tracks or the period reports Long.MIN_VALUE; an
            // unprepared holder never counts.
            return !this.hasEnabledTracks || this.mediaPeriod.getBufferedPositionUs() == Long.MIN_VALUE;
        }
        return false;
    }

    public final boolean hasBufferedData() {
        if (this.prepared) {
            return isFullyBuffered() || getBufferedPositionUs() - this.info.startPositionUs >= -9223372036854775807L;
        }
        return false;
    }

    public final long getStartPositionRendererTime() {
        // For example, start 2000 with offset 1000000 gives renderer time 1002000.
        return this.info.startPositionUs + this.rendererPositionOffsetUs;
    }

    public final void handlePrepared(float f, ActionEvent event, boolean z) {
        this.prepared = true;
        this.trackGroups = this.mediaPeriod.getTrackGroups();
        TrackSelectorResult selected = selectTracks(f, event, z);
        MediaPeriodInfo periodInfo = this.info;
        long j = periodInfo.startPositionUs;
        long j2 = periodInfo.durationUs;
        // A start at or past a known duration is pulled back to duration - 1, never below 0; start
        // 10000000 with duration 10000000 gives 9999999.
        long j3 = (j2 == -9223372036854775807L || j < j2) ? j : Math.max(0L, j2 - 1);
        // Fresh all-false flags, and z false so matching selections may keep their streams.
        long a = applyTrackSelection(selected, j3, false, new boolean[this.renderers.length]);
        long j4 = this.rendererPositionOffsetUs;
        MediaPeriodInfo periodInfo2 = this.info;
        // Shifting the offset by start minus the actual position keeps renderer time fixed: start
        // 0, actual 500 and offset 1000 give offset 500, and 500 + 500 is still 1000.
        this.rendererPositionOffsetUs = (periodInfo2.startPositionUs - a) + j4;
        this.info = periodInfo2.withStartPosition(a, periodInfo2.requestedContentPositionUs);
    }

    public final TrackSelectorResult selectTracks(float f, ActionEvent event, boolean z) {
        TrackGroupArray groups = this.trackGroups;
        MediaPeriodId mediaPeriodId = this.info.id;
        DrmSession drmSession = this.trackSelector;
        BaseRenderer[] baseRendererArr = this.renderers;
        TrackSelectorResult m = drmSession.selectTracks(baseRendererArr, groups, mediaPeriodId, event);
        ExoTrackSelection[] selections = (ExoTrackSelection[]) m.selections;
        // For each index, an enabled renderer must have a selection unless its track type is -2,
        // and a disabled one must have none; a breach throws through Preconditions.checkState.
        for (int i = 0; i < m.length; i++) {
            boolean r = m.isRendererEnabled(i);
            boolean z2 = true;
            if (r) {
                if (selections[i] == null && baseRendererArr[i].trackType != -2) {
                    z2 = false;
                }
                Preconditions.checkState(z2);
            } else {
                if (selections[i] != null) {
                    z2 = false;
                }
                Preconditions.checkState(z2);
            }
        }
        // Every non-null selection is told the playback speed and the play-when-ready flag.
        for (ExoTrackSelection selection : selections) {
            if (selection != null) {
                selection.onPlaybackSpeed(f);
                selection.onPlayWhenReadyChanged(z);
            }
        }
        return m;
    }

    public final void release() {
        disableTrackSelections();
        MediaPeriod periodInternal = this.mediaPeriod;
        try {
            // A clipping wrapper is released through its inner period, the object recorded in
            // holdersByPeriod.
            if (periodInternal instanceof ClippingMediaPeriod) {
                this.mediaSourceList.releasePeriod(((ClippingMediaPeriod) periodInternal).mediaPeriod);
            } else {
                this.mediaSourceList.releasePeriod(periodInternal);
            }
        } catch (RuntimeException e) {
            AppUtils.logError("Period release failed.", e);
        }
    }

    public final void updateClipping() {
        MediaPeriod periodInternal = this.mediaPeriod;
        if (periodInternal instanceof ClippingMediaPeriod) {
            long j = this.info.endPositionUs;
            // An unset end becomes Long.MIN_VALUE on the clipping period, and its start is reset
            // to 0.
            if (j == -9223372036854775807L) {
                j = Long.MIN_VALUE;
            }
            ClippingMediaPeriod clippingMediaPeriod = (ClippingMediaPeriod) periodInternal;
            clippingMediaPeriod.startUs = 0L;
            clippingMediaPeriod.endUs = j;
        }
    }
}
