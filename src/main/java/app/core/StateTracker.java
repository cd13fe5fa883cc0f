package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

/** Tracks one constraint's state for its listeners (WorkManager's ConstraintTracker); tracking runs while it has listeners. */
public class StateTracker {
    public final Object lock = new Object();
    public final Set listeners = new LinkedHashSet();
    public boolean tracking;

    /** Stops watching the system for changes. */
    public void stopTracking() {
        tracking = false;
    }
}
