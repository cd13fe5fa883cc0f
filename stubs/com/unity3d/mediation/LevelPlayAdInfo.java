// Stands in for the LevelPlay (Unity/ironSource mediation) SDK class com.unity3d.mediation.LevelPlayAdInfo.
package com.unity3d.mediation;

/** Information about a LevelPlay ad. */
public class LevelPlayAdInfo {
    private final String adUnitId;
    private final String adId;
    private final String auctionId;
    private final String adNetwork;

    public LevelPlayAdInfo(String adUnitId, String adId, String auctionId, String adNetwork) {
        this.adUnitId = adUnitId;
        this.adId = adId;
        this.auctionId = auctionId;
        this.adNetwork = adNetwork;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdId() {
        return adId;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public String getAdNetwork() {
        return adNetwork;
    }
}
