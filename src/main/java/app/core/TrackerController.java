package app.core;

/** A constraint controller (WorkManager's ConstraintController) over its tracker. */
public final class TrackerController {
    public final StateTracker tracker;

    public TrackerController(StateTracker tracker) {
        this.tracker = tracker;
    }
}
