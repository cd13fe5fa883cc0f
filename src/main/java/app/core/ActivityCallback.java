/*
 * Wraps a bound reference to a MainActivity method as a no-argument function; invoke picks the
 * method by kind and calls it on the bound receiver.
 */
package app.core;

import com.ixroro.dijlatv.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A bound function reference to a MainActivity method (kind 7: startRequiredUpdate). */
public final class ActivityCallback extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public ActivityCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 7:
                ((MainActivity) this.receiver).startRequiredUpdate();
                return Unit.INSTANCE;
            // Only kind 7 has a target; any other kind fails when called rather than doing
            // nothing.
            default:
                throw new IllegalStateException("ActivityCallback kind " + kind);
        }
    }
}
