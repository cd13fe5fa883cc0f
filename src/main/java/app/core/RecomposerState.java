package app.core;

/** The shared state of a recomposer: status, pending invalidations and the waiting work loop. */
public final class RecomposerState {
    /** A state flow of the status (MutableStateFlow with updateState(expected, new)). */
    public static final class StatusFlow {
        private volatile Object value;

        public StatusFlow(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }

        /** Sets the value when expected is null or the current value; says whether it did. */
        public synchronized boolean update(Object expected, Object newValue) {
            if (expected != null && expected != value) {
                return false;
            }
            value = newValue;
            return true;
        }
    }

    public final Object stateLock = new Object();
    public final StatusFlow stateFlow = new StatusFlow(RecomposerStatus.Inactive);
    public final StatusFlow statusFlow = stateFlow;
    public final ItemSet invalidations = new ItemSet();
    /** The work loop's continuation while it waits for work. */
    public CancellableContinuation continuation;
    /** The job running the recomposition loop, null while none runs. */
    public Object runner;
    public Throwable failure;

    /**
     * Derives the status from the pending work (call under stateLock) and returns the waiting
     * continuation to resume when there is work now, else null.
     */
    public CancellableContinuation nextContinuation() {
        RecomposerStatus status = (RecomposerStatus) stateFlow.getValue();
        if (status.compareTo(RecomposerStatus.ShuttingDown) <= 0) {
            invalidations.clear();
            CancellableContinuation waiting = continuation;
            continuation = null;
            if (waiting != null) {
                waiting.cancel(null);
            }
            return null;
        }
        boolean work = invalidations.isNotEmpty();
        if (runner == null) {
            stateFlow.update(null, work ? RecomposerStatus.InactivePendingWork : RecomposerStatus.Inactive);
            return null;
        }
        stateFlow.update(null, work ? RecomposerStatus.PendingWork : RecomposerStatus.Idle);
        if (!work) {
            return null;
        }
        CancellableContinuation waiting = continuation;
        continuation = null;
        return waiting;
    }
}
