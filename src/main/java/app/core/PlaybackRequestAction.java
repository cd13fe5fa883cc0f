package app.core;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Asks for playback through the ad break in front of it (MadFlixApp.beginVodTvMandatoryBreak, the
 * excluded BreakInvoker's role): invoke(onComplete) runs onComplete at once with an ad-free
 * entitlement. Otherwise a mandatory break (a TV) starts its countdown (breakType) and parks
 * onComplete in pendingAction; with an ads controller (session) onComplete is parked until the
 * ads are done; without one it runs at once. A parked action runs when the player dialog closes
 * (PlayerDialogAction). The rewarded-ad flow of a mandatory break belongs to the ads job.
 */
public final class PlaybackRequestAction implements Function1 {
    public final AccessEntitlement accessEntitlement;
    public final boolean mandatoryBreak;
    public final Session session;
    public final MutableState breakType;
    public final MutableState pendingAction;

    public PlaybackRequestAction(AccessEntitlement accessEntitlement, boolean mandatoryBreak, Session session,
            boolean tvPolicy, EventHandler tvAdPolicy, ResourceProvider strings, String contentId, String contentTitle,
            MutableState breakType, MutableState activeChapter, MutableState breakState, MutableState message,
            MutableState adConfig, MutableState pendingChapter, MutableState chapterProgress,
            MutableState chapterHistory, ExoPlayer player, MutableState pendingAction) {
        this.accessEntitlement = accessEntitlement;
        this.mandatoryBreak = mandatoryBreak;
        this.session = session;
        this.breakType = breakType;
        this.pendingAction = pendingAction;
    }

    @Override
    public Object invoke(Object value) {
        Function0 onComplete = (Function0) value;
        if (accessEntitlement.adFree) {
            onComplete.invoke();
        } else if (mandatoryBreak) {
            pendingAction.setValue(onComplete);
            breakType.setValue(BreakType.MANDATORY_BREAK);
        } else if (session != null) {
            pendingAction.setValue(onComplete);
        } else {
            onComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
