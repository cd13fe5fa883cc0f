package app.core;

import java.util.Set;

/** Watches the objects a snapshot flow read and signals its observer when an applied change hits one. */
public final class SubscriptionManager {
    public final Object lock = new Object();
    /** The objects read by the last run, or null while readSet is used instead. */
    public ItemSet readObjects;
    public Set readSet;
    public ObserverHolder observer;
    /** The one subscription this manager serves. */
    public ObserverHolder observers;
    /** Watched objects once there is more than one; before that, singleWatched holds the one. */
    public ItemSet watchSet;
    public Object singleWatched;
}
