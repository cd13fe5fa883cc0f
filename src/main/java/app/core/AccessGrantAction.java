package app.core;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The access notice's "Watch an ad for 8 ad-free hours": the daily notice counts as shown and
 * hides, then PlaybackStartAction runs the offer (the rewarded ad on a phone, the rewarded break on
 * a TV), whose reward starts the ad-free session.
 */
public final class AccessGrantAction implements Function0 {
    public final ChannelPreferences preferences;
    public final MutableState visible;
    public final PlaybackStartAction start;

    public AccessGrantAction(ChannelPreferences preferences, MutableState visible, AdPolicy adPolicy,
            ResourceProvider strings, boolean mandatoryBreak, Session session, MutableState message,
            AccessEntitlement accessEntitlement, boolean tvPolicy, EventHandler tvAdPolicy, String contentId,
            String contentTitle, MutableState breakType, MutableState activeChapter, MutableState breakState,
            MutableState adConfig, MutableState pendingChapter, MutableState chapterProgress,
            MutableState chapterHistory, ExoPlayer player, MutableState playbackState, MutableState playerDialogState,
            EntitlementStore entitlementStore, SourceInfo sourceInfo, MutableLongState breakTimestamp,
            MutableIntState breakCounter, MutableState loading) {
        this.preferences = preferences;
        this.visible = visible;
        this.start = new PlaybackStartAction(adPolicy, strings, mandatoryBreak, session, message, accessEntitlement,
                tvPolicy, tvAdPolicy, contentId, contentTitle, breakType, activeChapter, breakState, adConfig,
                pendingChapter, chapterProgress, chapterHistory, player, playbackState, playerDialogState,
                entitlementStore, sourceInfo, breakTimestamp, breakCounter, loading);
    }

    @Override
    public Object invoke() {
        preferences.markDailyNoticeShown();
        visible.setValue(Boolean.FALSE);
        return start.invoke();
    }
}
