/*
 * A Compose function object that the runtime invokes with a scope, the composer and change flags.
 * Both kinds first let the composer skip the pass when the flags allow it. The click actions are
 * read from positional composer slots, so each pass must make the same remember calls in the same
 * order.
 */
package app.core;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Composable body of the saved-TV help: kind 0 shows kind 1 inside a dialog, kind 1 draws the
 * help texts and the copy and manage actions.
 */
public final class TvHelpContent implements Function3 {
    public final int kind;
    public final Context context;
    public final AdPolicy onOpenDevice;
    public final Function1 onManage;
    public final ResourceProvider strings;
    public final boolean isLtr;

    public TvHelpContent(ResourceProvider strings, boolean isLtr, Context context, AdPolicy onOpenDevice, Function1 onManage, int kind) {
        this.kind = kind;
        this.strings = strings;
        this.isLtr = isLtr;
        this.context = context;
        this.onOpenDevice = onOpenDevice;
        this.onManage = onManage;
    }

    @Override
    public final Object invoke(Object receiver, Object composerScope, Object flags) {
        switch (kind) {
            case 0: {
                DialogScope dialogScope = (DialogScope) receiver;
                Composer composer = (Composer) composerScope;
                int changedFlags = ((Integer) flags).intValue();
                dialogScope.getClass();
                // When the check fails, skipToGroupEnd keeps the last output and the lambda
                // returns Unit without composing anything.
                if (!composer.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The inner kind-1 object is rebuilt on each executing pass from the same fields
                // and wrapped by composableLambda under a fixed key.
                UiSupport.showContent(AppHelpers.composableLambda(-443642922, new TvHelpContent(this.strings, this.isLtr, this.context, this.onOpenDevice, this.onManage, 1), composer), composer, 6);
                return Unit.INSTANCE;
            }
            default: {
                ContentScope contentScope = (ContentScope) receiver;
                Composer composer2 = (Composer) composerScope;
                int i = ((Integer) flags).intValue();
                contentScope.getClass();
                if (!composer2.shouldExecute(i & 1, (i & 17) != 16)) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ResourceProvider resourceProvider = this.strings;
                // Texts are looked up by key from the resource provider on every pass that
                // executes.
                String b = resourceProvider.text("tv_saved_title");
                // The title uses the title colour in bold; the help line below it uses the body
                // colour at 13 sp.
                TextKt.text(b, null, Palette.titleColor, 0L, FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 196608, 0, 131034);
                TextKt.text(resourceProvider.text("web_tv_help"), null, Palette.bodyColor, AnalyticsLogger2.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
                // Only the onOpenDevice content is forced to left-to-right direction, whatever the
                // surrounding layout direction is.
                ComposeRuntime.provide(AndroidLocals.localLayoutDirection.provides(LayoutDirection.Ltr), AppHelpers.composableLambda(1263726742, new LambdaDispatcher(this.onOpenDevice, 9), composer2), composer2, 56);
                String b2 = resourceProvider.text("tv_copy");
                String b3 = resourceProvider.text("tv_two_devices");
                boolean z3 = this.isLtr;
                Context context2 = this.context;
                boolean changedContext = composer2.changed(context2);
                AdPolicy adPolicy = this.onOpenDevice;
                boolean changedAction = composer2.changed(adPolicy);
                // A new CallbackAction is made only when context or onOpenDevice changed, or when
                // the stored value is still ComposerEmpty.marker. Otherwise the stored instance is reused across
                // passes.
                Object remembered = composer2.rememberedValue();
                if ((changedContext | changedAction) || remembered == ComposerEmpty.marker) {
                    remembered = new CallbackAction(context2, adPolicy);
                    composer2.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                // isLtr goes to both buttons; this one shows tv_copy with tv_two_devices and runs
                // the remembered CallbackAction.
                UiSupport.actionButton(b2, b3, z3, onClick, composer2, 0);
                String b4 = resourceProvider.text("web_manage");
                String b5 = resourceProvider.text("web_tv_title");
                boolean z4 = this.isLtr;
                boolean changed = composer2.changed(adPolicy);
                Function1 manage = this.onManage;
                // onOpenDevice is checked with changed, but onManage with changedInstance, so a
                // new onManage object rebuilds the action by identity.
                boolean invalid = changed | composer2.changedInstance(manage);
                Object value = composer2.rememberedValue();
                if (invalid || value == ComposerEmpty.marker) {
                    // CheckoutAction depends on both onOpenDevice and onManage, so a change in
                    // either rebuilds it.
                    value = new CheckoutAction(adPolicy, manage, 3);
                    composer2.updateRememberedValue(value);
                }
                UiSupport.actionButton(b4, b5, z4, (Function0) value, composer2, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
