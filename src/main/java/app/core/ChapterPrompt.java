package app.core;

import android.view.Gravity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The ad chapter prompt over the player (MediaPlayerScreen's chapter prompt): says that an ad
 * will play (pending) or plays (active); "OK" calls onDismiss. The ad itself comes with the ads.
 */
public final class ChapterPrompt {
    private ChapterPrompt() {
    }

    /** A box at the bottom of the screen for chapter; onTrack (the ad player's results) is not called here. */
    public static void Prompt(ChapterInfo chapter, boolean active, Function0 onDismiss, Function2 onTrack,
            Composer composer, int changed) {
        composer.startRestartGroup(1206118540);
        ResourceProvider texts = OverlayNodes.texts(composer);
        ComposeNode area = OverlayNodes.layout(MeasurePolicy.BOX, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0f,
                EmptyModifier.INSTANCE.with("fillMaxSize", 1f).with("padding", new float[]{16f, 16f, 16f, 24f}));
        ComposeNode card = OverlayNodes.layout(MeasurePolicy.ROW, Gravity.CENTER_VERTICAL, 12f,
                EmptyModifier.INSTANCE.with("background", AppColors.card)
                        .with("padding", new float[]{16f, 10f, 16f, 10f}));
        composer.emit(area, () -> composer.emit(card, () -> {
            OverlayNodes.text(composer, texts.getString(active ? "chapter_active" : "chapter_pending"),
                    AppColors.textPrimary, 16f, true);
            OverlayNodes.button(composer, texts.getString("chapter_ok"), onDismiss);
        }));
        composer.endRestartGroup();
    }
}
