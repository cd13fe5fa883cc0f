/*
 * Configuration that starts with a DefaultCache and lets callers set the executor, delay and
 * timeout through chainable setters. build turns the current settings into a SegmentListBuilder
 * task.
 */
package app.core;

import java.util.concurrent.Executor;

public final class RequestBuilder extends RequestConfig {
    public RequestBuilder(RequestClient client) {
        super(client, new DefaultCache());
    }

    @Override
    public final RequestTask build(RequestContext task) {
        Executor executor = this.executor;
        long delayMs = this.delayMillis;
        long timeoutMs = this.timeoutMillis;
        RetryPolicy policy = this.retryPolicy;
        RequestClient cl = this.client;
        return new SegmentListBuilder(task, policy, cl, executor, delayMs, timeoutMs);
    }

    @Override
    public final RequestConfig setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    @Override
    public final RequestConfig setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    @Override
    public final RequestConfig setDelayMillis(long delay) {
        this.delayMillis = delay;
        return this;
    }
}
