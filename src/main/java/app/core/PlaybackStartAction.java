package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Watch an ad for 8 ad-free hours": with the entitlement read now (EntitlementStore) ad-free,
 * nothing is due. On a phone (no mandatory break) the ads controller (session) shows the rewarded
 * ad (PlayerUiHelpers.requestRewardedAd, loading and message as the ad-free page's offer), whose
 * reward starts the ad-free session. On a TV the break's countdown starts (breakType) with the
 * config's (adConfig) rewarded VAST tag as its ad chapter (beginBreak); TrackActionHandler grants
 * the session once that chapter has played to its end.
 */
public final class PlaybackStartAction implements Function0 {
    public final ResourceProvider strings;
    public final boolean mandatoryBreak;
    public final Session session;
    public final MutableState message;
    public final MutableState breakType;
    public final ExoPlayer player;
    public final EntitlementStore entitlementStore;
    public final SourceInfo sourceInfo;
    public final MutableLongState breakTimestamp;
    public final MutableIntState breakCounter;
    public final MutableState adConfig;
    public final MutableState pendingChapter;
    public final MutableState activeChapter;
    public final MutableState loading;

    public PlaybackStartAction(AdPolicy adPolicy, ResourceProvider strings, boolean mandatoryBreak, Session session,
            MutableState message, AccessEntitlement accessEntitlement, boolean tvPolicy, EventHandler tvAdPolicy,
            String contentId, String contentTitle, MutableState breakType, MutableState activeChapter,
            MutableState breakState, MutableState adConfig, MutableState pendingChapter, MutableState chapterProgress,
            MutableState chapterHistory, ExoPlayer player, MutableState playbackState, MutableState playerDialogState,
            EntitlementStore entitlementStore, SourceInfo sourceInfo, MutableLongState breakTimestamp,
            MutableIntState breakCounter, MutableState loading) {
        this.strings = strings;
        this.mandatoryBreak = mandatoryBreak;
        this.session = session;
        this.message = message;
        this.breakType = breakType;
        this.player = player;
        this.entitlementStore = entitlementStore;
        this.sourceInfo = sourceInfo;
        this.breakTimestamp = breakTimestamp;
        this.breakCounter = breakCounter;
        this.adConfig = adConfig;
        this.pendingChapter = pendingChapter;
        this.activeChapter = activeChapter;
        this.loading = loading;
    }

    @Override
    public Object invoke() {
        if (entitlementStore.getEntitlement(System.currentTimeMillis()).adFree) {
            return Unit.INSTANCE;
        }
        if (!mandatoryBreak) {
            loading.setValue(Boolean.TRUE);
            PlayerUiHelpers.requestRewardedAd(sourceInfo, strings, entitlementStore, session, null, null, loading,
                    message, null, null, true);
        } else if (breakType.getValue() == null) {
            TvSettings tv = ((ConfigResult) adConfig.getValue()).tv;
            beginBreak(player, breakType, breakTimestamp, breakCounter, tv.rewardedEnabled ? tv.rewardedVastTagUrl : "",
                    pendingChapter, activeChapter);
        }
        return Unit.INSTANCE;
    }

    /**
     * Starts a mandatory break: its countdown (breakType), its start time (breakTimestamp) and one
     * more in the break counter. With an ad tag the break's ad chapter is pending meanwhile, the
     * player paused, and it becomes the active chapter (the chapter prompt's IMA ad player) once the
     * countdown is over, unless the viewer dismissed it.
     */
    static void beginBreak(ExoPlayer player, MutableState breakType, MutableLongState breakTimestamp,
            MutableIntState breakCounter, String adTag, MutableState pendingChapter, MutableState activeChapter) {
        long now = System.currentTimeMillis();
        breakTimestamp.set(now);
        breakCounter.setIntValue(breakCounter.getIntValue() + 1);
        breakType.setValue(BreakType.MANDATORY_BREAK);
        if (!adTag.isEmpty()) {
            if (player != null) {
                player.pause();
            }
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
}
