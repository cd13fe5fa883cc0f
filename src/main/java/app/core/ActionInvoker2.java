/*
 * Adapts one of three Render calls to a two-argument function of a Composer and an Integer,
 * reusing the captured enabled flag and onAction callback on every invocation. The variant field
 * picks the target: 0 calls KeyNavigation, 1 calls ChannelFilter, and any other value calls
 * PlayerDialog.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker2 implements Function2 {
    public final int variant;
    public final Function0 onAction;
    public final boolean enabled;

    public ActionInvoker2(boolean z, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.enabled = z;
        this.onAction = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Function0 function0 = this.onAction;
        boolean z = this.enabled;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.variant) {
            case 0:
                KeyNavigation.Render(z, function0, composer, ComposeFlags.updateChangedFlags(1));
                break;
            case 1:
                ChannelFilter.Render(z, function0, composer, ComposeFlags.updateChangedFlags(1));
                break;
            default:
                PlayerDialog.Render(z, function0, composer, ComposeFlags.updateChangedFlags(1));
                break;
        }
        return unit;
    }
}
