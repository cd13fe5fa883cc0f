package app.core;

/** A condition an upload job waits for. */
public enum ScheduleFlag {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
