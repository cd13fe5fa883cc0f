package app.core;

/** The data collection status sent with a session (Firebase Sessions' DataCollectionStatus): performance, crash reports, sampling rate. */
public final class zt0 {
    public final yt0 a;
    public final yt0 b;
    public final double c;

    public zt0(yt0 performance, yt0 crashlytics, double samplingRate) {
        this.a = performance;
        this.b = crashlytics;
        this.c = samplingRate;
    }
}
