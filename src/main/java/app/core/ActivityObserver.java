/*
 * Forwards a lifecycle's creation event to a LifecycleTarget, handing it the activity captured at
 * construction rather than the event's source owner.
 */
package app.core;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Kind 0: tells the target when the activity reaches ON_CREATE. */
public final class ActivityObserver implements LifecycleEventObserver {
    public final int kind;
    public final LifecycleTarget target;
    public final ComponentActivity activity;

    public ActivityObserver(int kind, LifecycleTarget target, ComponentActivity activity) {
        this.kind = kind;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Every other event is ignored; the observer does not remove itself, so each ON_CREATE it
        // receives calls the target.
        if (event == Lifecycle.Event.ON_CREATE) {
            target.onActivityCreated(activity);
        }
    }
}
