// Stands in for the Unity Ads SDK class com.unity3d.ads.core.data.datasource.AndroidAdQualityVersionDataSource.
package com.unity3d.ads.core.data.datasource;

/** The version of the AdQuality SDK; the stand-in has none, so its version is the empty string. */
public final class AndroidAdQualityVersionDataSource {
    public final String version = "";

    public static String noClassDefFoundLambda(NoClassDefFoundError error) {
        return "AdQuality SDK not found: " + error.getMessage();
    }

    public static String classNotFoundLambda(ClassNotFoundException error) {
        return "AdQuality SDK not found: " + error.getMessage();
    }

    public static String noSuchMethodLambda(NoSuchMethodError error) {
        return "AdQuality SDK version not readable: " + error.getMessage();
    }

    public static String versionLambda(AndroidAdQualityVersionDataSource source) {
        return "AdQuality SDK version: " + source.version;
    }
}
