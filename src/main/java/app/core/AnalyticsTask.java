/*
 * Runs one of five measurement-service queries for a callback, chosen by an integer kind, and
 * gives the same callback null from onFinish. Both constructors hand the host to the ReportingTask
 * superclass with true and keep the host, kind and callback. execute reads host.service each time
 * it runs and passes the callback to the selected getter.
 */
package app.core;

import java.util.Objects;

public final class AnalyticsTask extends ReportingTask {
    /**
     * Gets the service's answer through the call made in execute, and null from onFinish.
     */
    public final BundleReceiver callback;
    /**
     * Values 0 to 3 pick the first four queries. Any other value, negative ones included, falls
     * through to getCurrentScreenClass.
     */
    public final int kind;
    public final AnalyticsDispatcher host;

    /**
     * The host is assigned as given here, while the other constructor also runs requireNonNull on
     * it after super.
     */
    public AnalyticsTask(AnalyticsDispatcher analyticsDispatcher, BundleReceiver callback, int kind, boolean z) {
        super(analyticsDispatcher, true);
        this.host = analyticsDispatcher;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        int i = this.kind;
        BundleReceiver callback = this.callback;
        AnalyticsDispatcher analyticsDispatcher = this.host;
        switch (i) {
            case 0: {
                // The service is read from the host when the task runs, not when it is built, and
                // is passed to checkNotNull before use.
                MeasurementService service = analyticsDispatcher.service;
                CoroutineHolder.checkNotNull(service);
                service.getGmpAppId(callback);
                return;
            }
            case 1: {
                MeasurementService service = analyticsDispatcher.service;
                CoroutineHolder.checkNotNull(service);
                service.getCachedAppInstanceId(callback);
                return;
            }
            case 2: {
                MeasurementService service = analyticsDispatcher.service;
                CoroutineHolder.checkNotNull(service);
                service.generateEventId(callback);
                return;
            }
            case 3: {
                MeasurementService service = analyticsDispatcher.service;
                CoroutineHolder.checkNotNull(service);
                service.getCurrentScreenName(callback);
                return;
            }
            // Example: kind 4 or kind -1 lands here and asks for the current screen class.
            default: {
                MeasurementService service = analyticsDispatcher.service;
                CoroutineHolder.checkNotNull(service);
                service.getCurrentScreenClass(callback);
                return;
            }
        }
    }

    /**
     * Every kind delivers null to the callback, so a receiver must accept a null payload here.
     */
    @Override
    public final void onFinish() {
        int i = this.kind;
        BundleReceiver callback = this.callback;
        switch (i) {
            case 0:
                callback.deliver(null);
                return;
            case 1:
                callback.deliver(null);
                return;
            case 2:
                callback.deliver(null);
                return;
            case 3:
                callback.deliver(null);
                return;
            default:
                callback.deliver(null);
                return;
        }
    }

    public AnalyticsTask(AnalyticsDispatcher host, BundleReceiver callback, int kind) {
        super(host, true);
        this.kind = kind;
        this.callback = callback;
        // This runs after super, so the superclass has already received the host before the null
        // check.
        Objects.requireNonNull(host);
        this.host = host;
    }
}
