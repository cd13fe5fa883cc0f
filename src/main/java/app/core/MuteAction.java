/*
 * When invoked, adds the entry's key to the "muted" string set in the store's preferences, then
 * increments counter so the composables that read it recompose.
 */
package app.core;

import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Mutes the title of an inbox entry (kind 24): its key joins the muted set, and counter is bumped. */
public final class MuteAction implements Function0 {
    public final WatchNotificationStore store;
    public final WatchNotification entry;
    public final MutableIntState counter;
    public final int kind;

    public MuteAction(WatchNotificationStore store, WatchNotification entry, MutableIntState counter, int kind) {
        this.store = store;
        this.entry = entry;
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The set from getStringSet is copied before anything is added, because the instance it
        // returns must not be modified; a missing set starts empty.
        Set<String> stored = store.prefs.getStringSet("muted", null);
        Set<String> muted = stored == null ? new HashSet<>() : new HashSet<>(stored);
        muted.add(entry.key);
        // apply writes in the background, so the counter bump below does not wait for the write to
        // finish.
        store.prefs.edit().putStringSet("muted", muted).apply();
        counter.setIntValue(counter.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
