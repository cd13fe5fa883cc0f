/*
 * Builds one shared ColorValue at class load from a fixed color and ColorAdjust.withAlpha(0.4F)
 * applied to that color.
 */
package app.core;

public abstract class ColorDefaults {
   public static final ColorValue defaultColor;

   static {
      long color = ColorFactory.create(4282550004L);
      defaultColor = new ColorValue(color, ColorAdjust.withAlpha(0.4F, color));
   }
}
