package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The home's rewarded ad-free offer: while nothing is loading, it asks for a rewarded ad
 * (rewardRequested) when an ads controller (session) is there, else its availability answer (answer)
 * gives the text reward_unavailable. The membership page then shows the reward-home dialog, whose
 * Continue answers available: the answer asks for the rewarded ad.
 */
public final class OfferActionHandler implements Function0 {
    public final Session session;
    public final ResourceProvider strings;
    public final MutableState rewardRequested;
    public final MutableState loading;
    public final MutableState message;

    public OfferActionHandler(boolean isWide, ThemeProvider consent, Session session, ResourceProvider strings,
            MutableState rewardRequested, MutableState loading, MutableState message, MutableState playbackState) {
        this.session = session;
        this.strings = strings;
        this.rewardRequested = rewardRequested;
        this.loading = loading;
        this.message = message;
    }

    @Override
    public Object invoke() {
        if (!Boolean.TRUE.equals(loading.getValue())) {
            if (session == null) {
                answer(null).invoke(Boolean.FALSE);
            } else {
                rewardRequested.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The availability answer (DeferredBlock kind 2): loading takes it; available asks the ads
     * controller for the rewarded ad, whose reward store keeps; else message is reward_unavailable.
     */
    public DeferredBlock answer(EntitlementStore store) {
        return new DeferredBlock(null, strings, store, session, null, loading, message, null, null, null, true);
    }
}
