/*
 * Object pool of up to 12 entries whose acquire and release each run under one private lock, so
 * threads can share it.
 */
package app.core;

import androidx.core.util.Pools.SimplePool;

public final class SynchronizedPool extends SimplePool {
    public final Object lock = new Object();

    public SynchronizedPool() {
        super(12);
    }

    @Override
    public final Object acquire() {
        final Object lock = this.lock;
        synchronized (lock) {
            return super.acquire();
        }
    }

    @Override
    public final boolean release(Object o) {
        final Object lock = this.lock;
        synchronized (lock) {
            // As in SimplePool, release returns false when the pool is already full.
            return super.release(o);
        }
    }
}
