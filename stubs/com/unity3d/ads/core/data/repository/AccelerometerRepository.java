// Stands in for the Unity Ads SDK class com.unity3d.ads.core.data.repository.AccelerometerRepository.
package com.unity3d.ads.core.data.repository;

/** Accelerometer readings; the stand-in has no sensor, so the reading is all zero. */
public final class AccelerometerRepository {
    private AccelerometerRepository() {
    }

    public static float[] a() {
        return new float[3];
    }
}
