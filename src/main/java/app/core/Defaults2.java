/*
 * Holds a zero constant and a packed default built from four zeros.
 */
package app.core;

public abstract class Defaults2 {
   public static final int ZERO;
   public static final long DEFAULT_PACKED;

   static {
      ZERO = 0;
      DEFAULT_PACKED = Packing.pack(0, 0, 0, 0);
   }
}
