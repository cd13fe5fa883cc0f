// Stands in for the Unity Ads SDK class com.unity3d.ads.core.domain.attribution.AndroidAttribution, which the registry does not serve.
package com.unity3d.ads.core.domain.attribution;

import android.content.Context;

/** Registers ad attribution with the system's measurement API; the stand-in has no such API. */
public final class AndroidAttribution {
    /** The measurement service of context, or null where there is none (always, in the stand-in). */
    public static Object a(AndroidAttribution attribution, Context context) {
        return null;
    }
}
