/*
 * Runs one of three measurement calls on the dispatcher's measurement service, chosen by kind: 0
 * sets the device_type user property, 1 begins ad-unit exposure, and any other value ends it. The
 * stored string is the property value for kind 0 and the ad-unit name for the other kinds.
 */
package app.core;

public final class AdExposureTask extends ReportingTask {
    public final String deviceType;
    public final int kind;
    public final AnalyticsDispatcher owner2;

    public AdExposureTask(AnalyticsDispatcher analyticsDispatcher, String str, int i) {
        super(analyticsDispatcher, true);
        this.kind = i;
        this.deviceType = str;
        this.owner2 = analyticsDispatcher;
    }

    @Override // app.core.ReportingTask
    public final void execute() {
        switch (this.kind) {
            case 0:
                MeasurementService service = this.owner2.measurementService;
                CoroutineHolder.checkNotNull(service);
                String str = this.deviceType;
                // The user property is stamped with the wall-clock creation time, while both
                // exposure branches pass the elapsed-time stamp taken when the task was created.
                service.setUserProperty((String) null, "device_type", new ValueWrapper(str), false, this.createdAtMillis);
                break;
            case 1:
                MeasurementService service2 = this.owner2.measurementService;
                CoroutineHolder.checkNotNull(service2);
                service2.beginAdUnitExposure(this.deviceType, this.createdAtElapsed);
                break;
            default:
                MeasurementService service3 = this.owner2.measurementService;
                CoroutineHolder.checkNotNull(service3);
                service3.endAdUnitExposure(this.deviceType, this.createdAtElapsed);
                break;
        }
    }
}
