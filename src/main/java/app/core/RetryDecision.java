package app.core;

/** Whether and when a failed load is tried again (media3's Loader.LoadErrorAction). */
public final class RetryDecision {
    /** Retry, keeping the error count. */
    public static final int RETRY = 0;
    /** Retry, resetting the error count. */
    public static final int RETRY_RESET_ERROR_COUNT = 1;
    public static final int DONT_RETRY = 2;
    public static final int DONT_RETRY_FATAL = 3;

    public final long retryDelayMs;
    public final int type;

    /** The third argument carries nothing (a merged constructor's extra parameter). */
    public RetryDecision(long retryDelayMs, int type, boolean unused) {
        this.retryDelayMs = retryDelayMs;
        this.type = type;
    }

    public boolean shouldRetry() {
        return type == RETRY || type == RETRY_RESET_ERROR_COUNT;
    }
}
