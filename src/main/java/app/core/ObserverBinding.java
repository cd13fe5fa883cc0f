package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/** A lifecycle observer added for a listener, removed with it. */
public final class ObserverBinding {
    public final Lifecycle owner;
    public LifecycleObserver observer;

    public ObserverBinding(Lifecycle owner, LifecycleObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }
}
