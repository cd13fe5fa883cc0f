/*
 * Tests two long times for equality, checking the Long.MAX_VALUE case separately before comparing
 * plain values.
 */
package app.core;

public abstract class ComparableLong implements Comparable {

  public static final boolean timesEqual(long timeInNs1, long timeInNs2) {
    return timeInNs1 == Long.MAX_VALUE
        ? timeInNs2 == Long.MAX_VALUE
        :  timeInNs2 == Long.MAX_VALUE
            ? false :  timeInNs1 == timeInNs2;
  }
}
