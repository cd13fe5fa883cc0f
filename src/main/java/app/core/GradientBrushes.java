package app.core;

import java.util.List;

/** Compose's Brush.verticalGradient: the colours from top to bottom (the stand-in draws no gradient). */
public final class GradientBrushes {
    private GradientBrushes() {
    }

    public static List vertical(List colors) {
        return colors;
    }
}
