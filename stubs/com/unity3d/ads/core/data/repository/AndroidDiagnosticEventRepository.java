// Stands in for the Unity Ads SDK class com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository.
package com.unity3d.ads.core.data.repository;

import java.util.ArrayList;
import java.util.List;

/** Collects diagnostic events; the stand-in keeps them in a list. */
public final class AndroidDiagnosticEventRepository {
    public final List<Object> events = new ArrayList<>();

    public static List<Object> initLambda(AndroidDiagnosticEventRepository repository) {
        return repository.events;
    }
}
