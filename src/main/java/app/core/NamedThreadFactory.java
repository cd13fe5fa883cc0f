/*
 * Supplies threads to executors, naming each one by kind and marking it as a daemon, so threads
 * left in an idle pool do not keep the JVM running.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the named background threads: kind 0 the playlist checks, 1 the offline-download probes,
 * 2 the offline-download workers.
 */
public class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    /**
     * Only kinds other than 0 and 1 advance this counter, and the first such thread gets the
     * suffix 1.
     */
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String name;
        switch (kind) {
            case 0:
                name = "madflix-playlist-check";
                break;
            case 1:
                name = "madflix-offline-probe";
                break;
            // Any kind other than 0 or 1 takes this numbered name, so each worker can be told
            // apart; kinds 0 and 1 give every one of their threads the same name.
            default:
                name = "madflix-offline-download-" + count.incrementAndGet();
                break;
        }
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        return thread;
    }
}
