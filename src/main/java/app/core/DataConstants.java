/*
 * Defines a zero code constant and builds a "Data" work tag at class load.
 */
package app.core;

public abstract class DataConstants {
   public static final int DEFAULT_CODE;

   static {
      DEFAULT_CODE = 0;
      ServiceHub.makeWorkTag("Data");
   }
}
