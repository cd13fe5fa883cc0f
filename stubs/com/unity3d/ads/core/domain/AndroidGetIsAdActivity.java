// Stands in for the Unity Ads SDK class com.unity3d.ads.core.domain.AndroidGetIsAdActivity.
package com.unity3d.ads.core.domain;

import java.util.HashSet;
import java.util.Set;

/** The activity class names the SDK shows ads in; the stand-in shows none. */
public final class AndroidGetIsAdActivity {
    public final Set<String> adActivities = new HashSet<>();

    public static Set<String> initLambda(AndroidGetIsAdActivity source) {
        return source.adActivities;
    }
}
