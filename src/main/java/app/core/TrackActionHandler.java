package app.core;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The ad chapter player's report for one chapter (the chapter prompt's onTrack): invoke(event,
 * value) ends the chapter: it is no longer active or pending, and the ad break's time
 * (breakTimestamp) and count (breakCounter) record it. The TV ad policy (tvAdPolicy) counts the
 * break, so play time starts again toward the next; a chapter of the config's (adConfig) rewarded
 * VAST tag that played to its end ("ended") starts the rewarded ad-free session
 * (EntitlementStore). The player that the break paused plays on.
 */
public final class TrackActionHandler implements Function2 {
    public final ChapterInfo chapter;
    public final EventHandler tvAdPolicy;
    public final MutableState pendingChapter;
    public final MutableState activeChapter;
    public final MutableState adConfig;
    public final EntitlementStore entitlementStore;
    public final MutableLongState breakTimestamp;
    public final MutableIntState breakCounter;
    public final ExoPlayer player;

    public TrackActionHandler(ChapterInfo chapter, EventHandler tvAdPolicy, ResourceProvider strings,
            MutableState pendingChapter, MutableState chapterProgress, MutableState playerDialogVisible,
            MutableState activeChapter, MutableState adConfig, MutableState message, EntitlementStore entitlementStore,
            boolean isWide, Session session, SourceInfo sourceInfo, MutableLongState breakTimestamp,
            MutableIntState breakCounter, MutableState playbackState, MutableState chapterHistory,
            MutableState liveViewMode, ExoPlayer player) {
        this.chapter = chapter;
        this.tvAdPolicy = tvAdPolicy;
        this.pendingChapter = pendingChapter;
        this.activeChapter = activeChapter;
        this.adConfig = adConfig;
        this.entitlementStore = entitlementStore;
        this.breakTimestamp = breakTimestamp;
        this.breakCounter = breakCounter;
        this.player = player;
    }

    @Override
    public Object invoke(Object event, Object value) {
        if (activeChapter.getValue() == chapter) {
            activeChapter.setValue(null);
        }
        if (pendingChapter.getValue() == chapter) {
            pendingChapter.setValue(null);
        }
        long now = System.currentTimeMillis();
        breakTimestamp.set(now);
        breakCounter.setIntValue(breakCounter.getIntValue() + 1);
        tvAdPolicy.recordBreak(now);
        if ("ended".equals(value) && chapter.adTagUrl.equals(((ConfigResult) adConfig.getValue()).tv.rewardedVastTagUrl)) {
            PlayerUiHelpers.startRewardedSession(entitlementStore, null, null);
        }
        if (player != null) {
            player.play();
        }
        return Unit.INSTANCE;
    }
}
