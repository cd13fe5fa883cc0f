package app.core;

import android.view.Gravity;

/** The banner over the main screen: a short text (with the focused channel) at the top centre. */
public final class ChannelBanner {
    private ChannelBanner() {
    }

    /**
     * Shows text over the screen in a box placed by modifier (top centre); with a focused channel
     * its number and name come first. A null or blank text shows nothing.
     */
    public static void Banner(String text, Channel focused, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1020593611);
        if (text != null && !text.trim().isEmpty()) {
            ComposeNode area = OverlayNodes.layout(MeasurePolicy.BOX, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0f,
                    EmptyModifier.INSTANCE.with("fillMaxSize", 1f));
            ComposeNode banner = OverlayNodes.layout(MeasurePolicy.COLUMN, Gravity.CENTER_HORIZONTAL, 4f,
                    (modifier == null ? EmptyModifier.INSTANCE : modifier).with("background", AppColors.card)
                            .with("padding", new float[]{20f, 10f, 20f, 10f}));
            composer.emit(area, () -> composer.emit(banner, () -> {
                if (focused != null) {
                    String name = ChannelDetailScreen.displayName(focused, composer);
                    if (!name.equals(text)) {
                        OverlayNodes.text(composer, focused.number + "  " + name, AppColors.accent, 14f, true);
                    }
                }
                OverlayNodes.text(composer, text, AppColors.textPrimary, 18f, true);
            }));
        }
        composer.endRestartGroup();
    }
}
