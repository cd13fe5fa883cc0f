package app.core;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A pending timeout in the watchdog queue (okio's AsyncTimeout): a list sorted by deadline behind
 * the head node, guarded by lock; the watchdog waits on condition.
 */
public class AsyncTimeoutNode {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    /** How long the watchdog waits on an empty queue before it exits. */
    public static final long idleTimeoutMillis = TimeUnit.SECONDS.toMillis(60);
    public static final long idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis);
    /** The head of the queue, or null while no watchdog runs. */
    public static AsyncTimeoutNode head;

    public AsyncTimeoutNode next;
    /** System.nanoTime() at which this timeout fires. */
    public long timeoutAt;
}
