/*
 * Orders Integers by their distance from target; with target 10, 8 (distance 2) comes before 13
 * (distance 3), and equal distances compare as 0.
 */
package app.core;

import java.util.Comparator;

public final class NearestValueComparator implements Comparator {


  public Poster delegate;
  public int target;

  @Override
  public final int compare(Object value1, Object value2) {
    Integer first = (Integer) value1;
    Integer second = (Integer) value2;
    return Integer.compare(Math.abs(first.intValue() - target), Math.abs(second.intValue() - target));
  }
}
