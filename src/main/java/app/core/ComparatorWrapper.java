/*
 * Adapts a BaseComparator to OrderingBase, passing compare, hashCode and toString through to it.
 */
package app.core;

import java.io.Serializable;

public final class ComparatorWrapper extends OrderingBase implements Serializable {
    public ComparatorWrapper(BaseComparator comparator) {
      super(0);
      this.comparator = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
      return comparator.compare(a, b);
    }

    @Override
    public final int hashCode() {
      return comparator.hashCode();
    }

    @Override
    public final boolean equals(Object object) {
      if (object == this) {
        return true;
      }
      if (object instanceof ComparatorWrapper) {
          ComparatorWrapper other = (ComparatorWrapper) object;
        // Two wrappers are equal only when they hold the same comparator instance. Equal but
        // distinct comparators give unequal wrappers, although hashCode comes from the comparator
        // itself.
        return this.comparator == other.comparator;
      }
      return false;
    }

    @Override
    public final String toString() {
      return comparator.toString();
    }

    public final BaseComparator comparator;
  }
