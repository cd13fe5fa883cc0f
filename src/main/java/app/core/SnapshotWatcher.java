package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

/**
 * Observes state reads per scope and calls back when applied changes touch them (Compose's
 * SnapshotStateObserver). Applied change sets queue in pendingChanges; the scheduler runs the
 * notification pass.
 */
public final class SnapshotWatcher {
    /** null, one applied Set, or a List of them. */
    public final AtomicReference pendingChanges = new AtomicReference();
    /** Runs a Function0 later (onChangedExecutor). */
    public final Function1 scheduler;
    public final Object lock = new Object();
    public final List<SnapshotRecord> records = new ArrayList<>();
    public SnapshotRecord current;

    public SnapshotWatcher(Function1 scheduler) {
        this.scheduler = scheduler;
    }

    /** Drains the pending change sets into the records; true if some scope must be notified. */
    public boolean needsScheduling() {
        boolean any = false;
        while (true) {
            Object pending = pendingChanges.get();
            if (pending == null) {
                return any;
            }
            if (!pendingChanges.compareAndSet(pending, null)) {
                continue;
            }
            List sets = pending instanceof Set ? Collections.singletonList(pending) : (List) pending;
            synchronized (lock) {
                for (SnapshotRecord record : records) {
                    for (Object set : sets) {
                        any |= record.recordInvalidation((Set) set);
                    }
                }
            }
        }
    }

    /** Notifies every record's marked scopes, then drains changes that came in meanwhile. */
    public void sendNotifications() {
        do {
            List<SnapshotRecord> copy;
            synchronized (lock) {
                copy = new ArrayList<>(records);
            }
            for (SnapshotRecord record : copy) {
                // The marks are taken under the lock that needsScheduling fills them under.
                synchronized (lock) {
                    record.notifyInvalidated();
                }
            }
        } while (needsScheduling());
    }
}
