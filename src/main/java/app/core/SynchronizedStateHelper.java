/*
 * Implements FlowHelper's atomic field updates on a future by locking the future object itself
 * rather than using hardware compare-and-swap. The listener and waiter swaps and the value,
 * listener and waiter comparisons all run under that one lock, so on one object they never
 * interleave. The two link setters write without locking.
 */
package app.core;

public final class SynchronizedStateHelper extends FlowHelper {
    @Override
    public final ListenerNode getAndClearPrimary(FutureBase future) {
        ListenerNode sc;
        synchronized (future) {
            sc = future.listeners;
            if (sc != ListenerNode.TOMBSTONE) {
                future.listeners = ListenerNode.TOMBSTONE;
            }
        }
        return sc;
    }

    @Override
    public final WaiterNode getAndClearSecondary(FutureBase future) {
        // Works like the listener swap, but for the waiter list.
        WaiterNode w;
        synchronized (future) {
            w = future.waiters;
            if (w != WaiterNode.TOMBSTONE) {
                future.waiters = WaiterNode.TOMBSTONE;
            }
        }
        return w;
    }

    @Override
    public final void setNextLink(WaiterNode node, WaiterNode next) {
        // A plain write with no lock, so it is visible to other threads only through a later
        // synchronized access or some other happens-before edge.
        node.next = next;
    }

    @Override
    public final void setOwnerThread(WaiterNode node, Thread newValue) {
        node.thread = newValue;
    }

    @Override
    public final boolean casPrimary(FutureBase future, ListenerNode expect, ListenerNode update) {
        synchronized (future) {
            // Comparison is by reference, so an equal but distinct node does not match.
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(FutureState future, Object expect, Object update) {
        synchronized (future) {
            // Succeeds only when the stored value is the very object passed as expect.
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override
    public final boolean casSecondary(FutureState future, WaiterNode expect, WaiterNode update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }
}
