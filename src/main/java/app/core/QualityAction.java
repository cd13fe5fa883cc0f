/*
 * Handles going back from the preview of a channel that cannot play: invoking it passes the stored
 * view mode, open time, ad and access settings, preferences, focus and chapter states to
 * ChannelNavigation.leave, then returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back from the preview of a channel that can't play here (ChannelPreview's onBack): leaves the
 * channel for the home as RouteAction does, without a player to stop.
 */
public final class QualityAction implements Function0 {
    public final AccessEntitlement accessEntitlement;
    public final AdPolicyPreferences adPolicyPreferences;
    public final MutableLongState openedAt;
    public final ChannelPreferences preferences;
    public final MutableState focusedId;
    public final MutableState liveViewMode;
    /**
     * The three chapter and resume states are held only to be passed on to leave.
     */
    public final MutableState pendingChapter;
    public final MutableState activeChapter;
    public final MutableState resumePosition;

    /**
     * Only nine of the twenty arguments are stored; the rest are accepted and dropped, so invoke
     * never sees them.
     */
    public QualityAction(AccessEntitlement accessEntitlement, boolean isWide, EventHandler eventHandler,
            AdPolicyPreferences adPolicyPreferences, Session session, MutableLongState openedAt,
            MutableLongState confirmedAt, MutableState prefetchState, MutableState chapterProgress,
            ChannelPreferences preferences, MutableState region, MutableState route, MutableState pageToken,
            MutableState focusedId, MutableIntState thirdIndex, MutableState liveViewMode, MutableState chapterHistory,
            MutableState pendingChapter, MutableState activeChapter, MutableState resumePosition) {
        this.accessEntitlement = accessEntitlement;
        this.adPolicyPreferences = adPolicyPreferences;
        this.openedAt = openedAt;
        this.preferences = preferences;
        this.focusedId = focusedId;
        this.liveViewMode = liveViewMode;
        this.pendingChapter = pendingChapter;
        this.activeChapter = activeChapter;
        this.resumePosition = resumePosition;
    }

    @Override
    public Object invoke() {
        // The argument order must match leave's parameters: several arguments are MutableState, so
        // swapping two of them would still compile.
        ChannelNavigation.leave(liveViewMode, openedAt, adPolicyPreferences, accessEntitlement, focusedId, preferences,
                pendingChapter, activeChapter, resumePosition);
        return Unit.INSTANCE;
    }
}
