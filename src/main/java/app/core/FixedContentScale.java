package app.core;

import java.util.List;

/** Brush factories (Compose's Brush companion) under the name the app's files call. */
public final class FixedContentScale {
    private FixedContentScale() {
    }

    /** A top-to-bottom gradient over colors (ColorValue objects or colour longs). */
    public static GradientBrush verticalGradient(List colors) {
        long[] values = new long[colors.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = ColorValue.longOf(colors.get(i));
        }
        return new GradientBrush(true, values);
    }
}
