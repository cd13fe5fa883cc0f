/*
 * Named abstract item whose toString is its name. It also carries a cancelable flag, a listener
 * slot and nextRunTime, which starts at -1. Subclasses supply getValue.
 */
package app.core;

public abstract class TimedItem {
   public final String getNumFragments;
   public final boolean getStartOffsetOfParentAnchor;
   public long nextRunTime;
   public ItemListener getValueAndTimestamp;

   public TimedItem(String name, boolean cancelable) {
      // getClass rejects a null name with NullPointerException.
      name.getClass();
      this.getNumFragments = name;
      this.getStartOffsetOfParentAnchor = cancelable;
      this.nextRunTime = -1L;
   }

   public abstract long getValue();

   @Override
   public final String toString() {
      return this.getNumFragments;
   }
}
