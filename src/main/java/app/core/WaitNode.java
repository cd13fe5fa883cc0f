/*
 * Linked node holding a waiting thread and the next node, both volatile. The no-argument
 * constructor records the current thread through FutureSupport.atomicHelper, while UNSET is built
 * without a thread.
 */
package app.core;

public final class WaitNode {
    public static final WaitNode UNSET = new WaitNode(0);
    public volatile WaitNode next;
    public volatile Thread waiter;

    public WaitNode() {
        Thread currentThread = Thread.currentThread();
        FutureSupport.atomicHelper.setThread(this, currentThread);
    }

    public WaitNode(int i) {
    }
}
