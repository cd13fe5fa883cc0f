/*
 * Renders parts of a web checkout dialog as composable lambdas, with kind selecting which part.
 * Kind 0 shows content through a remembered kind 2 instance. Kind 1 draws only a restore button.
 * Kind 2 draws help text, a QR code image of the policy's qrContent, an open-checkout button and a
 * restore button. Button actions and the QR bitmap are stored in the composer's remembered slots
 * and rebuilt only when their inputs change. The enabled flag is passed to every button and also
 * decides whether the QR image is shown.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class WebCheckoutScreen implements Function3 {
    public final int kind;
    public final ActivationBatch strings;
    public final Function1 onResult;
    public final AdPolicy state;
    public final boolean enabled;

    public WebCheckoutScreen(ActivationBatch activationBatch, AdPolicy adPolicy, boolean z, Function1 function1, int i) {
        this.kind = i;
        this.strings = activationBatch;
        this.state = adPolicy;
        this.enabled = z;
        this.onResult = function1;
    }

    /**
     * This constructor always builds kind 1, the restore-button-only variant.
     */
    public WebCheckoutScreen(ActivationBatch activationBatch, boolean z, AdPolicy adPolicy, Function1 function1) {
        this.kind = 1;
        this.strings = activationBatch;
        this.enabled = z;
        this.state = adPolicy;
        this.onResult = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is the composer's change bitmask. Its low bit and the
        // changed-parameter bits decide whether the body runs or the previous output is reused
        // through skipToGroupEnd.
        int iIntValue = (Integer) obj3;
        ComposerEmpty empty = ComposerEmpty.EMPTY;
        final AdPolicy state = this.state;
        Function1 function1 = this.onResult;
        ActivationBatch activationBatch = this.strings;
        boolean z = this.enabled;
        switch (this.kind) {
            case 0:
                DialogScope dialogScope = (DialogScope) obj;
                Composer composer = (Composer) obj2;
                dialogScope.getClass();
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    // The inner kind 2 lambda is wrapped by ComposableLambdas.remember and gets
                    // the same strings, policy, flag and callback.
                    UiSupport.showContent(ComposableLambdas.remember(1524162004, new WebCheckoutScreen(activationBatch, state, z, function1, 2), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                DialogScope dialogScope2 = (DialogScope) obj;
                Composer composer2 = (Composer) obj2;
                dialogScope2.getClass();
                if (composer2.shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    String restoreLabel = activationBatch.getString("web_restore");
                    String checkingLabel = activationBatch.getString("web_checking");
                    // The restore action is rebuilt when the policy instance or the callback
                    // changed, or when no value has been remembered yet.
                    boolean changed = composer2.changedInstance(state) | composer2.changed(function1);
                    Object restoreAction = composer2.rememberedValue();
                    if (changed || restoreAction == empty) {
                        restoreAction = new CheckoutAction(state, function1, 0);
                        composer2.updateRememberedValue(restoreAction);
                    }
                    UiSupport.actionButton(restoreLabel, checkingLabel, z, (Function0) restoreAction, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            default:
                String qrContent = state.qrContent;
                DialogScope columnScope = (DialogScope) obj;
                int i = iIntValue;
                Composer composer3 = (Composer) obj2;
                columnScope.getClass();
                // When the caller has not supplied the scope's change state, it is computed here:
                // 4 if the scope changed and 2 otherwise.
                if ((i & 6) == 0) {
                    i |= composer3.changed(columnScope) ? 4 : 2;
                }
                if (composer3.shouldExecute(i & 1, (i & 19) != 18)) {
                    TextKt.text(activationBatch.getString("web_checkout_help"), null, Palette.labelColor, AnalyticsLogger2.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 3072, 0, 131058);
                    // The QR bitmap is regenerated only when qrContent changes or nothing is
                    // remembered yet, so recompositions with the same content reuse the cached
                    // image.
                    boolean contentChanged = composer3.changed(qrContent);
                    Object objRememberedValue = composer3.rememberedValue();
                    if (contentChanged || objRememberedValue == empty) {
                        Object result;
                        try {
                            Map map = Collections.singletonMap(QrHintType.MARGIN, 4);
                            BitGrid grid = QrEncoder.encode(qrContent, map);
                            // The bitmap is always 480 by 480 pixels. The pixel at x, y reads word
                            // x / 32 + y * rowSize and bit x & 31; for x = 37, y = 2 and rowSize
                            // 16, that is word 33, bit 5.
                            int[] pixels = new int[480 * 480];
                            for (int index = 0; index < 480 * 480; index++) {
                                int x = index % 480;
                                int y = index / 480;
                                // One bit per module: set bits become black, clear bits white.
                                pixels[index] = ((grid.bits[x / 32 + y * grid.rowSize] >>> (x & 31)) & 1) != 0 ? -16777216 : -1;
                            }
                            Bitmap bitmap = Bitmap.createBitmap(pixels, 480, 480, Bitmap.Config.ARGB_8888);
                            result = new BitmapImage(bitmap);
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        // A failed encoding is remembered as null, so the image is left out. It is
                        // not retried until qrContent changes.
                        objRememberedValue = result instanceof FailureResult ? null : result;
                        composer3.updateRememberedValue(objRememberedValue);
                    }
                    BitmapImage imageBitmap = (BitmapImage) objRememberedValue;
                    // Different group keys for the shown and hidden image let the composer tell
                    // the two layouts apart; both paths close the group below.
                    if (!z || imageBitmap == null) {
                        composer3.startReplaceGroup(-102200306);
                    } else {
                        composer3.startReplaceGroup(135861773);
                        MediaWidgets.image(imageBitmap, activationBatch.getString("web_checkout_help"), FlowHelper.padding(SizeModifiers.size(ModifierCompanion.INSTANCE, 240.0f), 0.0f, 12.0f, 1), null, composer3, 384, 248);
                    }
                    composer3.endReplaceGroup(false);
                    String openLabel = activationBatch.getString("web_open_checkout");
                    // The open-checkout action wraps the callback in an EventInvoker and is
                    // rebuilt only when the callback changes.
                    boolean callbackChanged = composer3.changed(function1);
                    Object openAction = composer3.rememberedValue();
                    if (callbackChanged || openAction == empty) {
                        openAction = new EventInvoker(function1, 27);
                        composer3.updateRememberedValue(openAction);
                    }
                    // The open-checkout button takes a fixed secondary label.
                    UiSupport.actionButton(openLabel, "Stripe", z, (Function0) openAction, composer3, 48);
                    String restoreText = activationBatch.getString("web_restore");
                    String checkingText = activationBatch.getString("web_checking");
                    // This restore action is kind 2 of CheckoutAction, while the kind 1 lambda
                    // builds kind 0 with the same policy and callback.
                    boolean restoreChanged = composer3.changedInstance(state) | composer3.changed(function1);
                    Object restoreCallback = composer3.rememberedValue();
                    if (restoreChanged || restoreCallback == empty) {
                        restoreCallback = new CheckoutAction(state, function1, 2);
                        composer3.updateRememberedValue(restoreCallback);
                    }
                    UiSupport.actionButton(restoreText, checkingText, z, (Function0) restoreCallback, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
        }
        return UnitValue.INSTANCE;
    }
}
