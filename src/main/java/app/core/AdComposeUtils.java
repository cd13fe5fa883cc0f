/*
 * Composable helpers for an ad area and for loading a banner. ProvideLifecycleContent first works
 * out Compose change flags for its lambda. It then either returns early when a lookup flag is set,
 * or reads the current Context and lifecycle owner and lays the content out with weight 1 inside a
 * remembered holder that gets both. Both exits that end the group register a ScopeBlock, so the
 * group can be recomposed with the same lambda and flags. loadBannerAd uses a BooleanFlag so that
 * only the first call for that flag logs an analytics event and starts a load, while later calls
 * resume auto-refresh.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;

import kotlin.jvm.functions.Function1;

public abstract class AdComposeUtils {
    public static final void ProvideLifecycleContent(Function1 function1, Composer composer, int i) {
        int changedFlags;
        composer.startRestartGroup(-404482172);
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // Bits under mask 6 hold the caller-known change state of the modifier slot. When they are
        // zero the composer is asked, giving 4 if changed and 2 if not.
        if ((i & 6) == 0) {
            changedFlags = (composer.changed(modifierCompanion) ? 4 : 2) | i;
        } else {
            changedFlags = i;
        }
        // Bits under mask 48 do the same for function1: 32 for a changed instance, 16 for an
        // unchanged one.
        if ((i & 48) == 0) {
            changedFlags |= composer.changedInstance(function1) ? 32 : 16;
        }
        // When both parameters are unchanged the flags are 2|16 = 18, so with bit 0 clear the
        // second argument is false and the else branch can skip to the group end.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 19) != 18)) {
            if (StringTools.lookupFlag("bbjwdg9dtdyph1l0")) {
                // The early return still ends the restart group and stores a variant-0 ScopeBlock,
                // so this composable can be re-entered on recomposition.
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new ScopeBlock(function1, i, 0);
                    return;
                }
                return;
            }
            Context context = (Context) composer.consume(ComposeOwner.LocalContext);
            Lifecycle lifecycle = ((LifecycleActivity) composer.consume(LifecycleLocals.LocalLifecycleOwner)).getLifecycle();
            // Builds the remembered holder from the context, the lambda and the lifecycle, then
            // provides it with weight 1.0 and AdCallbacks.DEFAULT.
            LayoutComposables.provide(LayoutModifiers.weight(modifierCompanion, 1.0f), AdCallbacks.DEFAULT, AppHelpers.rememberCoroutineHolder(-1483497746, new ContentLambda(context, function1, lifecycle), composer), composer, 3120, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endScope = composer.endRestartGroup();
        if (endScope == null) {
            return;
        }
        endScope.block = new ScopeBlock(function1, i, 1);
    }

    public static final void loadBannerAd(BooleanFlag booleanFlag, LevelPlayBannerAdView levelPlayBannerAdView) {
        // The flag makes the load happen once per flag; every later call only resumes auto-refresh
        // on the same view.
        if (!booleanFlag.loaded) {
            booleanFlag.loaded = true;
            // Without a global context the analytics event is skipped, but the ad still loads.
            Context context = AppGlobals.context;
            if (context != null) {
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                Bundle bundle = new Bundle();
                // Both values are truncated, to 24 and 40 characters, before they are logged.
                bundle.putString("ad_format", StringTools.truncate(24, "banner"));
                bundle.putString("ad_platform", StringTools.truncate(40, "LevelPlay"));
                analytics.a(bundle, "streamly_ad_request");
            }
            levelPlayBannerAdView.loadAd();
        } else {
            levelPlayBannerAdView.resumeAutoRefresh();
            return;
        }
    }
}
