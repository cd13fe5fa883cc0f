/*
 * Resumption frame for SuspendDriver.await: each resume stores the result, sets the sign bit of
 * label and calls await again with this same frame.
 */
package app.core;

public final class SuspendContinuation4 extends Continuation2 {
    public SuspendDriver spilledDriver;
    public PendingValue spilledValue;
    public Object result;
    public int label;
    public final SuspendDriver driver;

    public SuspendContinuation4(SuspendDriver driver, Continuation2 continuation2) {
        super(continuation2);
        this.driver = driver;
    }

    @Override // app.core.Continuation2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.driver.await(this);
    }
}
