/*
 * Computes the next retry deadline from a stepped delay table plus a jitter value read from a
 * function.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class RetryBackoff {
    // One step per failed attempt: 30 s more each, as BackoffDelay.kt's retry waits.
    public static final long[] delays = {30000L, 60000L, 90000L, 120000L, 150000L};
    /** The longest wait, the last step. */
    public static final long MAX_DELAY_MS = 150000L;
    public Object delaySource;
    public int attempt;
    public long deadline;

    public RetryBackoff(int attempt, Function0 delay, long deadline) {
        this.attempt = attempt;
        this.delaySource = delay;
        this.deadline = deadline;
    }

    public RetryBackoff() {
        this.delaySource = new ProviderFactory2(3);
    }

    /**
     * Example: attempt 2 at now 1000 uses the 90,000 ms step, moves attempt to 3, and sets
     * deadline to 91,000 plus the jitter passed through Closeables.clamp with bounds 0 and 5000.
     * From attempt 4 on, each call uses the last step and attempt stays at 5.
     */
    public void scheduleNext(long now) {
        int index = this.attempt <= 4 ? this.attempt : 4;
        long baseDelay = delays[index];
        this.attempt = this.attempt + 1 > 5 ? 5 : this.attempt + 1;
        long jitter = ((Number) ((Function0) this.delaySource).invoke()).longValue();
        this.deadline = Closeables.clamp(jitter, 0L, 5000L) + (now + baseDelay);
    }

    public RetryBackoff(int ignored) {
    }
}
