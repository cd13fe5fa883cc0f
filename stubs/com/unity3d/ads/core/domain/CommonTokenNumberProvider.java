// Stands in for the Unity Ads SDK class com.unity3d.ads.core.domain.CommonTokenNumberProvider.
package com.unity3d.ads.core.domain;

import com.unity3d.ads.core.data.repository.SessionRepository;

/** Hands out the next token number of the session. */
public final class CommonTokenNumberProvider {
    private CommonTokenNumberProvider() {
    }

    public static Integer initLambda(SessionRepository session) {
        return session.getTokenNumber() + 1;
    }
}
