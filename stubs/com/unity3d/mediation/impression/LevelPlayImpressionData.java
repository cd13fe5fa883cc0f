// Stands in for the LevelPlay (Unity/ironSource mediation) SDK class com.unity3d.mediation.impression.LevelPlayImpressionData.
package com.unity3d.mediation.impression;

/** The data of one ad impression: which ad unit and network showed it. */
public class LevelPlayImpressionData {
    private final String adUnitId;
    private final String adNetwork;

    public LevelPlayImpressionData(String adUnitId, String adNetwork) {
        this.adUnitId = adUnitId;
        this.adNetwork = adNetwork;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdNetwork() {
        return adNetwork;
    }
}
