/*
 * Delivers a result at most once through a compare-and-swap on a volatile decision field. The
 * field starts at 0. A first resume while it is still 0 atomically moves it to 2 and returns
 * without dispatching. A resume that finds 1 dispatches the value as a success to the delegate's
 * callback. Any other state only logs a warning.
 */
package app.core;

public final class ResumeOnceContinuation extends ScopeTask {
    private volatile int _decision$volatile;
    public static final long DECISION_OFFSET;

    @Override
    public final void resumeWith(Object obj) {
        resume(obj);
    }

    public ResumeOnceContinuation(TaskContinuation continuation, TaskContext context) {
        super(continuation, context);
    }

    @Override
    public final void resume(Object obj) {
        int i;
        // The loop retries only when the CAS from 0 to 2 loses a race; on retry the freshly read
        // nonzero state takes one of the branches above.
        do {
            i = this._decision$volatile;
            if (i != 0) {
                if (i != 1) {
                    Logger2.warn("Already resumed");
                    return;
                }
                TaskContinuation callback = ResultKt2.toCallback(this.delegate);
                ContinuationDispatch.dispatch(Launcher.successOf(obj), callback);
                return;
            }
        } while (!UnsafeHolder.UNSAFE.compareAndSwapInt(this, DECISION_OFFSET, 0, 2));
    }

    static {
        try {
            // The field offset is resolved once at class load. A failure is rethrown as-is,
            // because rethrow lets a checked Throwable escape the static initializer without
            // wrapping.
            DECISION_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(ResumeOnceContinuation.class.getDeclaredField("_decision$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown from a method that
     * declares no checked exceptions; the RuntimeException return type only lets callers write
     * throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
