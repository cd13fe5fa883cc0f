/*
 * Shared dp sizes of 4, 8, 12, 16 and 28, plus a LazyValue wrapping a ValueFactory(4); all are
 * created once, when the class loads.
 */
package app.core;

public abstract class DimensionConstants {
    public static final LazyValue POOL = new LazyValue(new ValueFactory(4));
    public static final DpValue PADDING_LARGE = DpFactory.of(28.0f);
    public static final DpValue PADDING_TINY = DpFactory.of(4.0f);
    public static final DpValue PADDING_MEDIUM = DpFactory.of(16.0f);
    public static final DpValue PADDING_REGULAR = DpFactory.of(12.0f);
    public static final DpValue PADDING_SMALL = DpFactory.of(8.0f);
}
