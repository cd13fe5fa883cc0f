/*
 * Static pass-through that turns an ObjectAnimator's auto-cancel behavior on or off.
 */
package app.core;

import android.animation.ObjectAnimator;

public abstract class AnimatorUtil {
    public static void setAutoCancelEnabled(ObjectAnimator objectAnimator, boolean z) {
        objectAnimator.setAutoCancel(z);
    }
}
