// Stands in for the Unity Ads SDK class com.unity3d.ads.core.domain.LegacyLoadUseCase, which the registry does not serve.
package com.unity3d.ads.core.domain;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.data.model.LoadResult;

/** Loads an ad for the legacy API; keeps the last loaded ad or failure. */
public final class LegacyLoadUseCase {
    public AdObject loaded;
    public LoadResult.Failure failure;

    /** Records a failed load. */
    public static Object a(LegacyLoadUseCase useCase, LoadResult.Failure failure) {
        useCase.failure = failure;
        useCase.loaded = null;
        return kotlin.Unit.INSTANCE;
    }

    /** Records a loaded ad. */
    public static Object b(LegacyLoadUseCase useCase, AdObject ad) {
        useCase.loaded = ad;
        useCase.failure = null;
        return kotlin.Unit.INSTANCE;
    }
}
