package app.core;

import androidx.activity.ComponentActivity;

/** Told when an activity it follows is created (the back-press dispatcher taking the activity's back invoker). */
public interface LifecycleTarget {
    void onActivityCreated(ComponentActivity activity);
}
