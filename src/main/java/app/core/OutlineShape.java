/*
 * BorderShape whose outline depends on type. Type 0 (TopTab) extends the box 30 units above and
 * below, type 1 (LeftTab) extends it 30 units left and right, and any other type outlines the
 * plain rectangle of the given size.
 */
package app.core;

public final class OutlineShape implements BorderShape {
   public static final OutlineShape TopTab;
   public static final OutlineShape LeftTab;
   public final int type;

   public OutlineShape(int type) {
      this.type = type;
   }

   /**
    * size packs the width's float bits in the high 32 bits and the height's in the low 32. For
    * example, a 100×40 box with 30 units equal to 30 px gives (0, -30, 100, 70) for type 0.
    */
   @Override
   public final FlowHelper createOutline(long size, LayoutDir direction, DensityScope density) {
      switch (this.type) {
         case 0: {
            // Extends the bounds 30 units above and below.
            float extra = density.toPx(30.0F);
            return new KeyWrapper(new Event(0.0F, -extra, Float.intBitsToFloat((int)(size >> 32)),
                    Float.intBitsToFloat((int)(size & 4294967295L)) + extra));
         }
         case 1: {
            // Extends the bounds 30 units left and right.
            float extra = density.toPx(30.0F);
            return new KeyWrapper(new Event(-extra, 0.0F, Float.intBitsToFloat((int)(size >> 32)) + extra,
                    Float.intBitsToFloat((int)(size & 4294967295L))));
         }
         default:
            return new KeyWrapper(ColorFactory.rectFromSize(0L, size));
      }
   }

   @Override
   public String toString() {
      // Only type 2 has its own name; types 0 and 1 fall back to Object.toString.
      switch (this.type) {
         case 2:
            return "RectangleShape";
         default:
            return super.toString();
      }
   }

   static {
      TopTab = new OutlineShape(0);
      LeftTab = new OutlineShape(1);
   }
}
