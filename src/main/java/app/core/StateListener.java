package app.core;

/** Told when a tracked constraint's state changes (WorkManager's ConstraintListener). */
public interface StateListener {
    void onConstraintChanged(Object newValue);
}
