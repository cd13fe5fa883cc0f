package app.core;

import kotlin.jvm.functions.Function0;

/** The daily access notice before a channel plays: the daily reward paywall in a dialog. */
public final class AccessPrompt {
    private AccessPrompt() {
    }

    /**
     * A dialog (its dismiss request: onLater) showing RewardPaywallContent, compact on a wide screen:
     * granted (ad-free active) shows Continue alone; otherwise "watch an ad" (onGrant, while ads
     * are on), "view plans" (onAdFree) and Continue (onLater). variant: offline downloads included.
     */
    public static void Dialog(boolean granted, boolean isWide, boolean adsEnabled, boolean variant, Function0 onLater,
            Function0 onGrant, Function0 onAdFree, Composer composer, int changed) {
        composer.startRestartGroup(1318754095);
        FlowHelper.showDialog(onLater, null, new RewardPaywallContent(isWide, granted, OverlayNodes.texts(composer),
                adsEnabled, variant, null, onGrant, onAdFree, null, onLater), composer, 0, 0);
        composer.endRestartGroup();
    }
}
