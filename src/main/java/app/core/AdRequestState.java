/*
 * Plain mutable holder of one ad request's settings, kept in public fields and serving both the
 * request and session contracts; nothing is validated, and callers assign the fields directly.
 */
package app.core;

import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl$AutoPlayState;
import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl$ContinuousPlayState;
import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl$MutePlayState;

public final class AdRequestState implements AdRequestContract, AdSessionContract {
    public AdTagLoader adTagLoader;
    public String contentId;
    /**
     * Because sessionData is transient, Java serialization skips it, so it is null after
     * deserializing.
     */
    public transient Object sessionData;
    public AdRequestData adRequest;
    public AdsRequestImpl$AutoPlayState autoPlayState;
    public int adPosition;
    public String requestId;
    public AdsRequestImpl$ContinuousPlayState continuousPlayState;
    public AdsRequestImpl$MutePlayState mutePlayState;
    public AdPodDetails adPodInfo;

    @Override
    public final String getAdTagUrl() {
        throw null;
    }
}
