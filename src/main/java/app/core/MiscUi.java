/*
 * Builds a dialog inside the composer's current composition: a bold 18-size title, a 14-size body,
 * and a Done button whose label comes from the composer's string resources and whose press calls
 * onDismiss.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/** Discover's description dialog: a title's name and description (right to left for Arabic) with Done. */
public final class MiscUi {
    private MiscUi() {
    }

    public static void descriptionDialog(String name, String description, boolean rightToLeft, Function0 onDismiss, Composer composer,
            int changed) {
        ResourceProvider texts = OverlayNodes.texts(composer);
        OverlayNodes.dialog(composer, false, () -> {
            OverlayNodes.text(composer, name, AppColors.textPrimary, 18f, true);
            ComposeNode body = OverlayNodes.text(composer, description, AppColors.textSecondary, 14f, false);
            // Only the body's layout direction follows rightToLeft; the title and the button keep
            // the default direction.
            body.modifier = body.modifier.with("layoutDirection", rightToLeft ? "rtl" : "ltr");
            OverlayNodes.button(composer, texts.getString("discover_done"), onDismiss);
        });
    }
}
