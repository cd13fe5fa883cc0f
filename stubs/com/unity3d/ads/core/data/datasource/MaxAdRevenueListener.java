// Stands in for the Unity Ads SDK class com.unity3d.ads.core.data.datasource.MaxAdRevenueListener.
package com.unity3d.ads.core.data.datasource;

import android.os.Bundle;

/** The revenue listener's helpers. */
public final class MaxAdRevenueListener {
    private MaxAdRevenueListener() {
    }

    /** The parameters of a revenue event, by name. */
    public static Object b(MaxAdRevenueListener listener, Bundle bundle) {
        java.util.Map<String, Object> values = new java.util.LinkedHashMap<>();
        for (String key : bundle.keySet()) {
            values.put(key, bundle.get(key));
        }
        return values;
    }

    /** The bundle's value for the key. */
    public static Object a(Bundle bundle, String key) {
        return bundle.get(key);
    }
}
