package app.core;

import android.view.View;

/**
 * Creates a disposable visual effect on an Android View, and reports whether the factory is
 * active.
 */
public interface ViewEffectFactory {
    boolean isActive();

    Disposable create(View view, boolean enabled, long time, float startValue, float endValue, boolean animated, DensityScope density, float scale);
}
