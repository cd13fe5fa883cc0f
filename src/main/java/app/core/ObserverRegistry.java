package app.core;

import androidx.lifecycle.LifecycleObserver;

/** A lifecycle that observers are removed from. */
public interface ObserverRegistry {
    void removeObserver(LifecycleObserver observer);
}
