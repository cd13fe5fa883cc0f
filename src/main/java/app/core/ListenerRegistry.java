/*
 * Keeps registered listeners in a copy-on-write list and, for some of them, an ObserverBinding in
 * pending. hasActiveListeners asks each listener's target whether it is active. removeListener
 * undoes both entries and then runs onChange.
 */
package app.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public final CopyOnWriteArrayList listeners;
    public final HashMap pending;
    public final Runnable onChange;

    public ListenerRegistry(final Runnable onChange) {
        this.onChange = onChange;
        this.listeners = new CopyOnWriteArrayList();
        this.pending = new HashMap();
    }

    public final boolean hasActiveListeners() {
        Iterable items = this.listeners;
        boolean active;
        // An empty list answers false at once; otherwise the scan ends at the first listener whose
        // target is active. Each element must be a ListenerAdapter.
        if (!(items instanceof Collection) || !((Collection)items).isEmpty()) {
            Iterator iterator = items.iterator();

            while(true) {
                if (iterator.hasNext()) {
                    Object listener = iterator.next();
                    if (!((ListenerAdapter)((RegistryListener)listener)).target.isActive()) {
                        continue;
                    }

                    active = true;
                    break;
                }

                active = false;
                break;
            }
        } else {
            active = false;
        }

        return active;
    }

    public final void removeListener(RegistryListener listener) {
        listeners.remove(listener);
        // The binding's observer is detached from its owner and cleared, so a second removal of
        // the same listener finds no binding.
        ObserverBinding binding = (ObserverBinding) pending.remove(listener);
        if (binding != null) {
            binding.owner.removeObserver(binding.observer);
            binding.observer = null;
        }

        // Runs even when the listener was not registered.
        onChange.run();
    }


}
