package app.core;

import com.google.ads.interactivemedia.v3.api.AdEvent;

/**
 * The ad chapter player's ad events (AdsOverlayLambda case 1): an ad that starts shows (adPlaying
 * true); when the break's ads are all done the ad no longer shows and the break's result is
 * "completed". The other states are the effect's, handed on unread.
 */
public final class AdsEventListener implements AdEvent.AdEventListener {
    public final MutableState adPlaying;
    public final MutableState breakResult;

    public AdsEventListener(MutableState adPlaying, MutableState contentState, MutableState playerHolderState,
            MutableState adStateOverlay, MutableState errorState, Counter2 isAdState, Counter2 positionState,
            MutableState breakResult, MutableState quaternary) {
        this.adPlaying = adPlaying;
        this.breakResult = breakResult;
    }

    @Override
    public void onAdEvent(AdEvent event) {
        switch (event.getType()) {
            case STARTED:
                adPlaying.setValue(Boolean.TRUE);
                break;
            case ALL_ADS_COMPLETED:
                adPlaying.setValue(Boolean.FALSE);
                breakResult.setValue("completed");
                break;
        }
    }
}
