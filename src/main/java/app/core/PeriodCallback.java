package app.core;

/** Told when a media period is prepared (media3's MediaPeriod.Callback.onPrepared). */
public interface PeriodCallback {
    void onPrepared(PreparedPeriod period);
}
