package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The web checkout's restore button (variant 0: the restore-only card, 2: the QR card): asks the
 * purchase handler to check the purchase status and restore ("web:restore"); variant 3, the TV help's
 * manage row (TvHelpContent), opens the checkout page, where the subscription is managed ("web:open").
 */
public final class CheckoutAction implements ActionCallback {
    public final AdPolicy state;
    public final Function1 onResult;
    public final int variant;

    public CheckoutAction(AdPolicy state, Function1 onResult, int variant) {
        this.state = state;
        this.onResult = onResult;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        onResult.invoke(variant == 3 ? "web:open" : "web:restore");
        return Unit.INSTANCE;
    }
}
