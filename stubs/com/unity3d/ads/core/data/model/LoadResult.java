// Stands in for the Unity Ads SDK class com.unity3d.ads.core.data.model.LoadResult, which the registry does not serve.
package com.unity3d.ads.core.data.model;

/** The outcome of an ad load. */
public abstract class LoadResult {
    /** A failed load: its reason. */
    public static final class Failure extends LoadResult {
        public final String reason;

        public Failure(String reason) {
            this.reason = reason;
        }
    }
}
