/*
 * Keeps PeriodRegistration entries in the order they were added, in a copy-on-write list, so a
 * loop over them is not disturbed by adds or removes.
 */
package app.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the registrations added to it, in order. */
public class BaseListenerRegistry {
    public final List<PeriodRegistration> registrations = new CopyOnWriteArrayList<>();

    public void addListener(PeriodRegistration registration) {
        registrations.add(registration);
    }

    /**
     * Removes only the first equal entry, so a registration added twice stays once.
     */
    public void removeListener(PeriodRegistration registration) {
        registrations.remove(registration);
    }
}
