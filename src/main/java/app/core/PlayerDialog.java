package app.core;

import kotlin.jvm.functions.Function0;

/** The dialog over the player for a viewer without ad-free access: it says ads may play; OK closes it. */
public final class PlayerDialog {
    /** The composition local of whether the app runs on a TV, which the root provides; false by default. */
    public static final CompositionKey KEY = new CompositionKey(() -> Boolean.FALSE);

    private PlayerDialog() {
    }

    /** A dialog over the screen (wider on a TV) whose one button calls onClose. */
    public static void Dialog(boolean isWide, Function0 onClose, Composer composer, int changed) {
        composer.startRestartGroup(-263212606);
        ResourceProvider texts = OverlayNodes.texts(composer);
        OverlayNodes.dialog(composer, isWide, () -> {
            OverlayNodes.text(composer, texts.getString("player_dialog_title"), AppColors.textPrimary, 22f, true);
            OverlayNodes.text(composer, texts.getString("player_dialog_body"), AppColors.textSecondary, 15f, false);
            OverlayNodes.button(composer, texts.getString("player_dialog_ok"), onClose);
        });
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ActionInvoker2(isWide, onClose, changed, 2);
        }
    }

    /** The restart of Dialog (ActionInvoker2 variant 2). */
    public static void Render(boolean isWide, Function0 onClose, Composer composer, int changed) {
        Dialog(isWide, onClose, composer, changed);
    }
}
