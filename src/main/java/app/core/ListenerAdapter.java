package app.core;

import kotlinx.coroutines.Job;

/** A registry listener that is active while its job is. */
public final class ListenerAdapter implements RegistryListener {
    public final Job target;

    public ListenerAdapter(Job target) {
        this.target = target;
    }
}
