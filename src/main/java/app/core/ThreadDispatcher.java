package app.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Sends events to listeners on the thread that owns it. */
public final class ThreadDispatcher {
    /** The owning thread (a Thread). */
    public final Object ownerThread;
    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    public ThreadDispatcher(Thread ownerThread) {
        this.ownerThread = ownerThread;
    }

    /** Gives event to each listener; eventFlag names the event (-1 for none). */
    public void dispatch(int eventFlag, IndexedCallback event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }
}
