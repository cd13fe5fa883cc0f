// Stands in for the Unity Ads SDK class com.unity3d.ads.core.domain.AndroidGetInitModuleListeners.
package com.unity3d.ads.core.domain;

import java.util.ArrayList;
import java.util.List;

/** The listeners told when the SDK's modules have initialised. */
public final class AndroidGetInitModuleListeners {
    public final List<Object> listeners = new ArrayList<>();

    public static List<Object> initLambda(AndroidGetInitModuleListeners source) {
        return source.listeners;
    }
}
