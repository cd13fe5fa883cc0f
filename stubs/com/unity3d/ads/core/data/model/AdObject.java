// Stands in for the Unity Ads SDK class com.unity3d.ads.core.data.model.AdObject, which the registry does not serve.
package com.unity3d.ads.core.data.model;

/** A loaded ad: its placement. */
public final class AdObject {
    public final String placementId;

    public AdObject(String placementId) {
        this.placementId = placementId;
    }
}
