// Stands in for the LevelPlay SDK's com.unity3d.mediation.LevelPlayPrivacySettings, which the registry does not serve.
package com.unity3d.mediation;

/** The privacy flags the app hands the ad SDK. */
public final class LevelPlayPrivacySettings {
    public static Boolean gdprConsent;
    public static Boolean ccpa;

    private LevelPlayPrivacySettings() {
    }

    public static void setGDPRConsent(boolean consent) {
        gdprConsent = consent;
    }

    public static void setCCPA(boolean value) {
        ccpa = value;
    }
}
