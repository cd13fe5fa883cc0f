/*
 * Holds shared easing curves built once when the class loads: standardInterpolator uses the
 * default EasingCurve, emphasizedInterpolator the EMPHASIZED_CURVE data.
 */
package app.core;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class Interpolators {

   public static final EasingCurve standardInterpolator;
   public static final EasingCurve emphasizedInterpolator;


   static {
      new LinearInterpolator();
      new EasingCurve(EasingCurve.ALTERNATE_CURVE);
      standardInterpolator = new EasingCurve();
      emphasizedInterpolator = new EasingCurve(EasingCurve.EMPHASIZED_CURVE);
      new DecelerateInterpolator();
   }
}
