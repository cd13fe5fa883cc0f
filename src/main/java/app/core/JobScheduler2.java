package app.core;

/** Shared load-retry decisions under the name the app's files read them from. */
public class JobScheduler2 {
    /** Do not retry: the error is fatal (media3's Loader.DONT_RETRY_FATAL). */
    public static final RetryDecision scope = new RetryDecision(-9223372036854775807L, RetryDecision.DONT_RETRY_FATAL, false);

    // As a Custom Tabs session: the browser's Custom Tabs service (a CustomTabsServiceApi) and the
    // session's callback (a TabsCallback).
    public Object service;
    public Object callback;
}
