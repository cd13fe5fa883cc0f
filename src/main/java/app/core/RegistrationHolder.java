package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * Mutual exclusion of mutations (Compose's MutatorMutex), as ActivateTask.Registered uses it: the
 * running mutation (active), the lock the mutations take in turn (mutex), and register, which
 * makes a mutation the running one.
 */
public final class RegistrationHolder {
    public final AtomicReference<Registration> active = new AtomicReference<>();
    public final Mutex mutex = MutexKt.Mutex(false);

    /**
     * Makes target the running mutation, cancelling the one it replaces; a running mutation of a
     * higher priority refuses it with a CancellationException.
     */
    public void register(Registration target) {
        while (true) {
            Registration current = active.get();
            if (current != null && !target.canInterrupt(current)) {
                throw new CancellationException("Current mutation had a higher priority");
            }
            if (active.compareAndSet(current, target)) {
                if (current != null) {
                    current.cancel();
                }
                return;
            }
        }
    }
}
