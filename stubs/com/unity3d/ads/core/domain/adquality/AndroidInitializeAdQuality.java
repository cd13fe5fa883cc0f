// Stands in for the Unity Ads SDK class com.unity3d.ads.core.domain.adquality.AndroidInitializeAdQuality.
package com.unity3d.ads.core.domain.adquality;

/** Initialises the AdQuality SDK; the stand-in reports the failure it is handed. */
public final class AndroidInitializeAdQuality {
    private AndroidInitializeAdQuality() {
    }

    public static String errorLambda(Throwable error) {
        return "AdQuality initialisation failed: " + error;
    }
}
