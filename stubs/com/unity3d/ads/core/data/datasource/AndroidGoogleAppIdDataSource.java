// Stands in for the Unity Ads SDK class com.unity3d.ads.core.data.datasource.AndroidGoogleAppIdDataSource.
package com.unity3d.ads.core.data.datasource;

/** The Google app id of the app; the stand-in has none. */
public final class AndroidGoogleAppIdDataSource {
    public final String appId = "";

    public static String initLambda(AndroidGoogleAppIdDataSource source) {
        return source.appId;
    }
}
