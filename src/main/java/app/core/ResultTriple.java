/*
 * Holds a ResultKey, an int index and a ResultValue, each final and set by the constructor.
 */
package app.core;

public final class ResultTriple {
   public final ResultKey key;
   public final int index;
   public final ResultValue value;

   public ResultTriple(final ResultKey key, final int index, final ResultValue value) {
      this.key = key;
      this.index = index;
      this.value = value;
   }
}
