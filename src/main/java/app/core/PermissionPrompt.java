package app.core;

import kotlin.jvm.functions.Function0;

/** The prompt that asks to allow notifications: allow, or later. */
public final class PermissionPrompt {
    private PermissionPrompt() {
    }

    /** A dialog over the screen with "Allow" (onAllow) and "Later" (onLater). */
    public static void Dialog(Function0 onAllow, Function0 onLater, Composer composer, int changed) {
        composer.startRestartGroup(-1404962139);
        ResourceProvider texts = OverlayNodes.texts(composer);
        OverlayNodes.dialog(composer, false, () -> {
            OverlayNodes.text(composer, texts.getString("permission_prompt_title"), AppColors.textPrimary, 22f, true);
            OverlayNodes.text(composer, texts.getString("permission_prompt_body"), AppColors.textSecondary, 15f, false);
            OverlayNodes.button(composer, texts.getString("permission_prompt_allow"), onAllow);
            OverlayNodes.button(composer, texts.getString("permission_prompt_later"), onLater);
        });
        composer.endRestartGroup();
    }
}
