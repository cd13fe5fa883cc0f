package app.core;

import kotlin.jvm.functions.Function0;

/** The rewarded ad-free offer's confirmation content (HomeDialogAction variant 1). */
public final class RewardDialogs {
    private RewardDialogs() {
    }

    /** Title, body and "Continue" (enabled or not), which runs onConfirm. */
    public static void showDialog(String title, String body, boolean enabled, Function0 onConfirm, Composer composer,
            int changed) {
        KeyNavigation.showDialog(changed, title, body, OverlayNodes.texts(composer).getString("continue"), onConfirm,
                composer, enabled);
    }
}
