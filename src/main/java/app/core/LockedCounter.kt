package app.core

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counter guarded by a mutex; also exposes an event stream through [getContext].
 */
class LockedCounter(@Suppress("UNUSED_PARAMETER") name: String) : CounterContract {
    private val m: KFlow = KFlow()
    private val counter: AtomicBox = AtomicBox(3)

    private val ctx: Lifecycle = Lifecycle(PolicyConfig(2, null, 3), 2)

    /**
     * The finally releases the mutex even when the block throws, so a failed block cannot leave
     * the lock held.
     */
    override suspend fun <T> withLock(block: suspend () -> T): T {
        m.lock()
        try {
            return block()
        } finally {
            m.unlock(null)
        }
    }

    override suspend fun <T> withTryLock(block: suspend (acquired: Boolean) -> T): T {
        // The block runs whether or not the lock was taken; only a taken lock is released.
        val acquired = m.tryLock()
        try {
            return block(acquired)
        } finally {
            if (acquired) m.unlock(null)
        }
    }

    /**
     * Reads and increments go through the AtomicInteger without taking the mutex, so they stay
     * atomic outside withLock.
     */
    override suspend fun getCount(): Int = (counter.value as AtomicInteger).get()

    override suspend fun incrementCount(): Int = (counter.value as AtomicInteger).incrementAndGet()

    override fun getContext(): Collector = ctx
}
