package app.core;

import com.ironsource.Sb;

/**
 * Dispatches by kind: 0 and 1 go to two static handlers on Sb, and any other value goes to e. The
 * target must have the matching type, or the cast throws.
 */
public final class CallbackDispatcher implements com.ironsource.sdk.controller.l.a {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(com.ironsource.sdk.controller.f.a event) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Sb.c((Sb) obj, event);
                break;
            case 1:
                Sb.d((Sb) obj, event);
                break;
            default:
                com.ironsource.sdk.controller.e.a((com.ironsource.sdk.controller.e) obj, event);
                break;
        }
    }
}
