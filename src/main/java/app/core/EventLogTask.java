/*
 * Runs one of two measurement-service calls, chosen by which constructor built the task. The
 * Bundle constructor logs an event using the task's creation timestamps. The BundleReceiver
 * constructor requests user properties for origin and name, and the results go through that
 * receiver. payload holds either the Bundle or the receiver, and execute and onFinish cast it
 * according to kind.
 */
package app.core;

import android.os.Bundle;

public final class EventLogTask extends ReportingTask {
    /**
     * Set only by the constructors: 0 for the user-properties request, 1 for event logging.
     */
    public final int kind;
    public final boolean enabled;
    public final AnalyticsDispatcher host;
    public final String name;
    public final String origin;
    public final Object payload;

    public EventLogTask(AnalyticsDispatcher analyticsDispatcher, String str, String name, Bundle bundle, boolean z) {
        super(analyticsDispatcher, true);
        this.kind = 1;
        this.origin = str;
        this.name = name;
        this.payload = bundle;
        this.enabled = z;
        this.host = analyticsDispatcher;
    }

    public EventLogTask(AnalyticsDispatcher analyticsDispatcher, String str, String name, boolean z, BundleReceiver receiver) {
        super(analyticsDispatcher, true);
        this.kind = 0;
        this.origin = str;
        this.name = name;
        this.enabled = z;
        this.payload = receiver;
        this.host = analyticsDispatcher;
    }

    @Override // app.core.ReportingTask
    public final void execute() {
        switch (this.kind) {
            case 0:
                MeasurementService service = this.host.measurementService;
                CoroutineHolder.checkNotNull(service);
                service.getUserProperties(this.origin, this.name, this.enabled, (BundleReceiver) this.payload);
                break;
            default:
                long j = this.createdAtMillis;
                long j2 = this.createdAtElapsed;
                MeasurementService service2 = this.host.measurementService;
                CoroutineHolder.checkNotNull(service2);
                // true is passed alongside enabled, and both timestamps are the ones captured when
                // the task was created, not when it runs.
                service2.logEventWithElapsedTime(this.origin, this.name, (Bundle) this.payload, this.enabled, true, j, j2);
                break;
        }
    }

    @Override // app.core.ReportingTask
    public void onFinish() {
        switch (this.kind) {
            case 0:
                ((BundleReceiver) this.payload).send(null);
                break;
        }
    }
}
