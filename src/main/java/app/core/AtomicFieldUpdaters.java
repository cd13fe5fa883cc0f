/*
 * Implements compare-and-set and ordered writes on state objects and waiter nodes through five
 * reflective field updaters that the constructor receives. The three cas methods share one
 * pattern: retry the atomic swap, and give up only once the field is seen to hold something other
 * than the expected value. setThread and setNext use lazySet, which makes no promise of immediate
 * visibility to other threads, so they depend on a later volatile write or successful CAS to
 * publish the value.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicFieldUpdaters extends CoroutineHolder {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater childUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater resultUpdater;

    public AtomicFieldUpdaters(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.childUpdater = atomicReferenceFieldUpdater3;
        this.stateUpdater = atomicReferenceFieldUpdater4;
        this.resultUpdater = atomicReferenceFieldUpdater5;
    }

    @Override
    public final boolean casState(AtomicState atomicState, StateEntry stateEntry, StateEntry stateEntry2) {
        // False is returned only when a re-read shows the field changed. Example: expected A, new
        // B. While the field still reads A, the loop retries. Once it reads C, the method returns
        // false.
        while (!this.stateUpdater.compareAndSet(atomicState, stateEntry, stateEntry2)) {
            if (this.stateUpdater.get(atomicState) != stateEntry) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casResult(AtomicState atomicState, Object obj, Object obj2) {
        while (!this.resultUpdater.compareAndSet(atomicState, obj, obj2)) {
            if (this.resultUpdater.get(atomicState) != obj) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casChild(AtomicState atomicState, WaiterNode waiterNode, WaiterNode waiterNode2) {
        while (!this.childUpdater.compareAndSet(atomicState, waiterNode, waiterNode2)) {
            if (this.childUpdater.get(atomicState) != waiterNode) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setThread(WaiterNode waiterNode, Thread thread) {
        this.threadUpdater.lazySet(waiterNode, thread);
    }

    @Override
    public final void setNext(WaiterNode waiterNode, WaiterNode waiterNode2) {
        this.nextUpdater.lazySet(waiterNode, waiterNode2);
    }
}
