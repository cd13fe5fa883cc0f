package com.ironsource.adqualitysdk.sdk.device;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class ExpressionNode {
    public int weight(ExecutionFrame frame) { return 1; }

    @Override
    public boolean equals(Object o) {
        return this == o || o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    public abstract EvalResult compute(ExecutionFrame frame, ScriptUnit unit);
    public int defaultWeight() {
        return 1;
    }

    public final EvalResult evaluate(ExecutionFrame frame, ScriptUnit unit) {
        try {
            frame.activeNodes.add(this);
            EvalResult result = compute(frame, unit);
            frame.finishNode(this);
            return result;
        }
        catch (ControlFlowSignal e) {
        	throw e;
        }
        catch (Throwable th) {
            String err = StringFog.decrypt("", "") + this + "\n" + th;
            throw new EvaluationException(unit, frame, err, th);
        }
    }
}
