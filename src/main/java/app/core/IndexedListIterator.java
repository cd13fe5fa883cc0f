/*
 * A read-only ListIterator over an ElementList that moves an index cursor, with position sitting
 * between elements and the size fixed when the iterator is made. add and set always throw
 * UnsupportedOperationException.
 */
package app.core;

import java.util.ListIterator;

public final class IndexedListIterator extends IteratorBase implements ListIterator {
   /**
    * The size is captured once, so later changes to the list's length are not seen by hasNext.
    */
   public final int size;
   public int position;
   public final ElementList list;


   public final Object getItem(int index) {
      return this.list.get(index);
   }

   @Override
   public final void add(Object obj) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean hasNext() {
      int current = this.position;
      int end = this.size;
      return current < end;
   }

   @Override
   public final boolean hasPrevious() {
      int current = this.position;
      boolean result;
      if (current > 0) {
         result = true;
      } else {
         result = false;
      }
      return result;
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         // Post-increment returns the element at the cursor and then moves past it; for example,
         // position 2 returns item 2 and leaves position at 3.
         return this.getItem(this.position++);
      }
      // At the end, the missing element is reported through ErrorReporter.noSuchElement.
      ErrorReporter.noSuchElement();
      return null;
   }

   @Override
   public final int nextIndex() {
      return this.position;
   }

   @Override
   public final Object previous() {
      if (this.hasPrevious()) {
         // Pre-decrement moves back first and then returns that element, so next and previous give
         // the same item when called back to back.
         return this.getItem(--this.position);
      }
      ErrorReporter.noSuchElement();
      return null;
   }

   @Override
   public final int previousIndex() {
      return this.position - 1;
   }

   @Override
   public final void set(Object obj) {
      throw new UnsupportedOperationException();
   }

   public IndexedListIterator(ElementList list, int position) {
      super(5);
      int listSize = list.size();
      // The starting position is checked against the list size before any field is set.
      AppHelpers.checkPositionIndex(position, listSize);
      this.size = listSize;
      this.position = position;
      this.list = list;
   }
}
