/*
 * A suspension frame for ScopeRunner.run. Each resume stores the incoming value, sets the top bit
 * of label1, and calls owner.run again with this frame.
 */
package app.core;

import java.io.Serializable;

public final class SuspendedCall extends SuspendFrame {
    public final ScopeRunner owner;
    public int label1;
    public int state1;
    public Serializable serializable;
    public Object result1;
    public Object value;

    public SuspendedCall(ScopeRunner scopeRunner, SuspendFrame suspendFrame) {
        super(suspendFrame);
        this.owner = scopeRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The top bit is set while the lower bits of label1 stay intact. run then gets null for
        // its first two arguments.
        this.label1 |= Integer.MIN_VALUE;
        return this.owner.run(null, null, this);
    }
}
