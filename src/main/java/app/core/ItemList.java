/*
 * A Node wrapping a mutable ArrayList of items that iterates over that list directly and takes its
 * equality and hash code from the list's contents, so two lists holding equal items in the same
 * order compare equal.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemList extends Node implements Iterable {
   public final ArrayList items = new ArrayList();

   public final boolean equals(Object other) {
      if (other != this) {
         return other instanceof ItemList && ((ItemList)other).items.equals(this.items);
      } else {
         return true;
      }
   }

   public final int hashCode() {
      return this.items.hashCode();
   }

   public final Iterator iterator() {
      return this.items.iterator();
   }
}
