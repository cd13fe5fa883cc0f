package app.core;

import kotlin.jvm.functions.Function0;

/** The access prompt before a channel plays: watch with ads, or go ad-free. */
public final class AccessPrompt {
    private AccessPrompt() {
    }

    /**
     * A dialog over the screen. granted (ad-free active): one button that goes on watching
     * (onGrant). Otherwise "watch with ads" (onGrant; "watch now" while ads are off) and "go
     * ad-free" (onAdFree). "Not now" calls onLater. The stand-in draws no variant of its own.
     */
    public static void Dialog(boolean granted, boolean isWide, boolean adsEnabled, boolean variant, Function0 onLater,
            Function0 onGrant, Function0 onAdFree, Composer composer, int changed) {
        composer.startRestartGroup(1318754095);
        ResourceProvider texts = OverlayNodes.texts(composer);
        OverlayNodes.dialog(composer, isWide, () -> {
            OverlayNodes.text(composer, texts.getString("access_prompt_title"), AppColors.textPrimary, 22f, true);
            String body = granted ? "access_prompt_adfree_body"
                    : adsEnabled ? "access_prompt_ads_body" : "access_prompt_free_body";
            OverlayNodes.text(composer, texts.getString(body), AppColors.textSecondary, 15f, false);
            if (granted) {
                OverlayNodes.button(composer, texts.getString("access_prompt_continue"), onGrant);
            } else {
                OverlayNodes.button(composer,
                        texts.getString(adsEnabled ? "access_prompt_watch_ads" : "access_prompt_watch_free"), onGrant);
                OverlayNodes.button(composer, texts.getString("access_prompt_adfree"), onAdFree);
            }
            OverlayNodes.button(composer, texts.getString("access_prompt_not_now"), onLater);
        });
        composer.endRestartGroup();
    }
}
