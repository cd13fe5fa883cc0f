package app.core;

import java.util.List;

/** Brush factories (Compose's Brush companion) under the name the app's files call. */
public final class ActionKeyMap implements WindowBoundsProvider {
    /** The window bounds provider below API 28: the default display's app area. */
    public static final ActionKeyMap INSTANCE = new ActionKeyMap();

    private ActionKeyMap() {
    }

    /** A top-to-bottom gradient over the colours (Arrangement values). */
    public static GradientBrush verticalGradient(List colors) {
        return GradientBrush.of(true, colors);
    }

    /** verticalGradient under the name the daily reward paywall calls. */
    public static GradientBrush verticalBrush(List colors) {
        return verticalGradient(colors);
    }

    /** horizontalGradient under the name the daily reward paywall calls. */
    public static GradientBrush horizontalBrush(List colors) {
        return horizontalGradient(colors);
    }

    /** Compose's Brush.linearGradient(colors): the same as gradient. */
    public static GradientBrush linearGradient(List colors) {
        return gradient(colors);
    }

    /** A linear gradient over the colours (ColorValue or Arrangement values), drawn top to bottom. */
    public static GradientBrush gradient(List colors) {
        long[] values = new long[colors.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = ColorValue.longOf(colors.get(i));
        }
        return new GradientBrush(true, values);
    }

    /** A start-to-end gradient over the colours (Arrangement values). */
    public static GradientBrush horizontalGradient(List colors) {
        return GradientBrush.of(false, colors);
    }

    @Override
    public android.graphics.Rect getWindowBounds(android.app.Activity activity) {
        return BoundsProviderP.INSTANCE.getWindowBounds(activity);
    }
}
