/*
 * Hands out reusable PolicyMatcher slots under the pool's lock. acquire grows the array when it is
 * full and searches circularly from nextIndex for a slot that matches, creating empty slots on
 * demand, then counts that slot as in use. release lowers the count and collects continuations
 * from the slot, then resumes them outside the lock. An optional CounterFlow mirrors the in-use
 * count for observers.
 */
package app.core;

import java.util.Arrays;

public abstract class ObjectPool {
    /**
     * Created by createArray on the first acquire and doubled whenever every slot is in use.
     */
    public PolicyMatcher[] pool;
    public int inUse;
    public CounterFlow subscriptionCount;
    public int nextIndex;

    public abstract PolicyMatcher createSlot();

    public abstract PolicyMatcher[] createArray();

    public final PolicyMatcher acquire() {
        PolicyMatcher slot;
        CounterFlow flow;
        synchronized (this) {
            PolicyMatcher[] slots = this.pool;
            if (slots == null) {
                slots = createArray();
                this.pool = slots;
            } else if (this.inUse >= slots.length) {
                Object[] copyOf = Arrays.copyOf(slots, slots.length * 2);
                this.pool = (PolicyMatcher[]) copyOf;
                slots = (PolicyMatcher[]) copyOf;
            }
            int slotId = this.nextIndex;
            // The search wraps to index 0 and stops at the first slot whose matches(this) returns
            // true. nextIndex is left just past that slot, so the next search starts there.
            do {
                slot = slots[slotId];
                if (slot == null) {
                    slot = createSlot();
                    slots[slotId] = slot;
                }
                slotId++;
                if (slotId >= slots.length) {
                    slotId = 0;
                }
            } while (!slot.matches(this));
            this.nextIndex = slotId;
            this.inUse++;
            flow = this.subscriptionCount;
        }
        // The counter is updated after the lock is released.
        if (flow != null) {
            flow.add(1);
        }
        return slot;
    }

    public final void release(PolicyMatcher slot) {
        CounterFlow flow;
        ContinuationCallback[] paramArray;
        synchronized (this) {
            int n = this.inUse - 1;
            this.inUse = n;
            flow = this.subscriptionCount;
            // When the last slot is released, the next search starts again from slot 0.
            if (n == 0) {
                this.nextIndex = 0;
            }
            slot.getClass();
            paramArray = slot.createSteps(this);
        }
        // Continuations are resumed outside the lock, and null entries are skipped.
        for (ContinuationCallback cont : paramArray) {
            if (cont != null) {
                cont.resumeWith(Unit.INSTANCE);
            }
        }
        if (flow != null) {
            flow.add(-1);
        }
    }

    public final CounterFlow subscriptionCountFlow() {
        synchronized (this) {
            CounterFlow flow = this.subscriptionCount;
            if (flow == null) {
                int s = this.inUse;
                // Created on first request and seeded with the current in-use count, so a late
                // subscriber sees the true value. When its buffer is full, the oldest value is
                // dropped.
                flow = new CounterFlow(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
                flow.setCount(s);
                this.subscriptionCount = flow;
            }
            return flow;
        }
    }
}
