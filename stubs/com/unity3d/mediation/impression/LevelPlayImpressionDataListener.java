// Stands in for the LevelPlay (Unity/ironSource mediation) SDK interface com.unity3d.mediation.impression.LevelPlayImpressionDataListener.
package com.unity3d.mediation.impression;

/** Hears each ad impression. */
public interface LevelPlayImpressionDataListener {
    void onImpressionSuccess(LevelPlayImpressionData impressionData);
}
