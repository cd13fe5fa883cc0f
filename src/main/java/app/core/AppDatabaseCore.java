package app.core;

/** A Room database's open state. */
public abstract class AppDatabaseCore {
    /** Whether the database runs on the old support open helper (compatibility mode). */
    public abstract boolean inCompatibilityMode$room_runtime_release();

    public abstract boolean isOpenInternal();
}
