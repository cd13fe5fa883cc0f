package app.core;

public final class ContinuationImpl2 extends ym0 {
    public Object result;
    public n44 state;
    public bz4 emitter;
    public in owner;
    public int label;

    public ContinuationImpl2(xm0 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // the sign bit marks that the suspended call is being resumed
        this.label |= Integer.MIN_VALUE;
        // The outcome is stored first, then nr5.I is re-entered with this continuation so it can
        // pick up where it left off.
        return nr5.I(null, null, null, null, this);
    }
}
