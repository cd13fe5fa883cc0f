// Stands in for the Unity Ads SDK class com.unity3d.ads.core.data.repository.AndroidMediationRepository.
package com.unity3d.ads.core.data.repository;

/** The mediation network the app uses; the stand-in names none. */
public final class AndroidMediationRepository {
    public final String mediationName = "";

    public static String initLambda(AndroidMediationRepository repository) {
        return repository.mediationName;
    }
}
