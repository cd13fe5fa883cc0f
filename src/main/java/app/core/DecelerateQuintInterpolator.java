/*
 * Decelerating easing curve: each input f maps to (f-1)^5+1, so 0 gives 0, 0.5 gives 0.96875 and 1
 * gives 1.
 */
package app.core;

import android.view.animation.Interpolator;

public final class DecelerateQuintInterpolator implements Interpolator {
    public final int easingType;

    public DecelerateQuintInterpolator(int i) {
        this.easingType = i;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        switch (this.easingType) {
        }
        float f2 = f - 1.0f;
        return (f2 * f2 * f2 * f2 * f2) + 1.0f;
    }

}
