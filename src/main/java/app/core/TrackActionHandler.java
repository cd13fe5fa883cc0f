package app.core;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The ad chapter player's report for one chapter (the chapter prompt's onTrack): invoke(event,
 * value) ends the chapter: it is no longer active or pending, and the ad break's time
 * (breakTimestamp) and count (breakCounter) record it. The ad player itself belongs to the ads job.
 */
public final class TrackActionHandler implements Function2 {
    public final ChapterInfo chapter;
    public final MutableState pendingChapter;
    public final MutableState activeChapter;
    public final MutableLongState breakTimestamp;
    public final MutableIntState breakCounter;

    public TrackActionHandler(ChapterInfo chapter, EventHandler tvAdPolicy, ResourceProvider strings,
            MutableState pendingChapter, MutableState chapterProgress, MutableState playerDialogVisible,
            MutableState activeChapter, MutableState adConfig, MutableState message, EntitlementStore entitlementStore,
            boolean isWide, Session session, SourceInfo sourceInfo, MutableLongState breakTimestamp,
            MutableIntState breakCounter, MutableState playbackState, MutableState chapterHistory,
            MutableState liveViewMode, ExoPlayer player) {
        this.chapter = chapter;
        this.pendingChapter = pendingChapter;
        this.activeChapter = activeChapter;
        this.breakTimestamp = breakTimestamp;
        this.breakCounter = breakCounter;
    }

    @Override
    public Object invoke(Object event, Object value) {
        if (activeChapter.getValue() == chapter) {
            activeChapter.setValue(null);
        }
        if (pendingChapter.getValue() == chapter) {
            pendingChapter.setValue(null);
        }
        breakTimestamp.set(System.currentTimeMillis());
        breakCounter.setIntValue(breakCounter.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
