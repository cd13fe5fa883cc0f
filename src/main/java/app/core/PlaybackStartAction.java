package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts the ad break that is due before playback: with the entitlement read now
 * (EntitlementStore) ad-free, or on a phone (no mandatory break), nothing is due; on a TV the
 * mandatory break's countdown starts (breakType), its start time is kept (breakTimestamp) and the
 * break counter counts one more. With the config's (adConfig) VAST tag the break's ad chapter is
 * pending meanwhile, and becomes the active chapter (the chapter prompt's IMA ad player) once the
 * countdown is over, unless the viewer dismissed it.
 */
public final class PlaybackStartAction implements Function0 {
    public final boolean mandatoryBreak;
    public final MutableState breakType;
    public final EntitlementStore entitlementStore;
    public final MutableLongState breakTimestamp;
    public final MutableIntState breakCounter;
    public final MutableState adConfig;
    public final MutableState pendingChapter;
    public final MutableState activeChapter;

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
        this.adConfig = adConfig;
        this.pendingChapter = pendingChapter;
        this.activeChapter = activeChapter;
    }

    @Override
    public Object invoke() {
        long now = System.currentTimeMillis();
        if (mandatoryBreak && !entitlementStore.getEntitlement(now).adFree && breakType.getValue() == null) {
            breakTimestamp.set(now);
            breakCounter.setIntValue(breakCounter.getIntValue() + 1);
            breakType.setValue(BreakType.MANDATORY_BREAK);
            String adTag = ((ConfigResult) adConfig.getValue()).tv.mandatoryVastTagUrl;
            if (!adTag.isEmpty()) {
                ChapterInfo chapter = new ChapterInfo(breakCounter.getIntValue(), adTag, now);
                pendingChapter.setValue(chapter);
                Handler main = new Handler(Looper.getMainLooper());
                main.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (breakType.getValue() == BreakType.MANDATORY_BREAK) {
                            main.postDelayed(this, 500L);
                        } else if (pendingChapter.getValue() == chapter) {
                            pendingChapter.setValue(null);
                            activeChapter.setValue(chapter);
                        }
                    }
                }, 500L);
            }
        }
        return Unit.INSTANCE;
    }
}
