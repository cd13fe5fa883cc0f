package app.core;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts the ad break that is due before playback: with the entitlement read now
 * (EntitlementStore) ad-free, or on a phone (no mandatory break), nothing is due; on a TV the
 * mandatory break's countdown starts (breakType), its start time is kept (breakTimestamp) and the
 * break counter counts one more. The ad itself belongs to the ads job.
 */
public final class PlaybackStartAction implements Function0 {
    public final boolean mandatoryBreak;
    public final MutableState breakType;
    public final EntitlementStore entitlementStore;
    public final MutableLongState breakTimestamp;
    public final MutableIntState breakCounter;

    public PlaybackStartAction(AdPolicy adPolicy, ResourceProvider strings, boolean mandatoryBreak, Session session,
            MutableState message, AccessEntitlement accessEntitlement, boolean tvPolicy, EventHandler tvAdPolicy,
            String contentId, String contentTitle, MutableState breakType, MutableState activeChapter,
            MutableState breakState, MutableState adConfig, MutableState pendingChapter, MutableState chapterProgress,
            MutableState chapterHistory, ExoPlayer player, MutableState playbackState, MutableState playerDialogState,
            EntitlementStore entitlementStore, SourceInfo sourceInfo, MutableLongState breakTimestamp,
            MutableIntState breakCounter, MutableState loading) {
        this.mandatoryBreak = mandatoryBreak;
        this.breakType = breakType;
        this.entitlementStore = entitlementStore;
        this.breakTimestamp = breakTimestamp;
        this.breakCounter = breakCounter;
    }

    @Override
    public Object invoke() {
        long now = System.currentTimeMillis();
        if (mandatoryBreak && !entitlementStore.getEntitlement(now).adFree && breakType.getValue() == null) {
            breakTimestamp.set(now);
            breakCounter.setIntValue(breakCounter.getIntValue() + 1);
            breakType.setValue(BreakType.MANDATORY_BREAK);
        }
        return Unit.INSTANCE;
    }
}
