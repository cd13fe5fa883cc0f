package app.core;

/** Something measured and placed in a layout. */
public interface MeasureTarget {
}
