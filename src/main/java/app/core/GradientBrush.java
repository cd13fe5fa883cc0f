package app.core;

import java.util.List;

/** A linear gradient over colours (Compose's Brush.verticalGradient/horizontalGradient). */
public final class GradientBrush {
    public final boolean vertical;
    /** The Compose colour longs, from the start to the end of the gradient. */
    public final long[] colors;

    public GradientBrush(boolean vertical, long[] colors) {
        this.vertical = vertical;
        this.colors = colors;
    }

    /** A linear gradient from start to end (packed offsets) over the colours (ColorValue values); drawn top to bottom. */
    public GradientBrush(long start, long end, List colors) {
        this(true, valuesOf(colors));
    }

    private static long[] valuesOf(List colors) {
        long[] values = new long[colors.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = ColorValue.longOf(colors.get(i));
        }
        return values;
    }

    static GradientBrush of(boolean vertical, List colors) {
        long[] values = new long[colors.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = ((Arrangement) colors.get(i)).value;
        }
        return new GradientBrush(vertical, values);
    }
}
