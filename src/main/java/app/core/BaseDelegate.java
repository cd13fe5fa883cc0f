/*
 * Abstract base that passes 0 to the DelegateBase constructor and exposes a defaultFlags constant
 * of 0.
 */
package app.core;

public abstract class BaseDelegate extends DelegateBase implements DelegateInterface {
   public static final int defaultFlags = 0;

   protected BaseDelegate() {
      super(0);
   }
}
