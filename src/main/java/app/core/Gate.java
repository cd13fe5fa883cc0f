package app.core;

import java.util.concurrent.Semaphore;

/** A gate that one task holds while it runs (a one-permit semaphore). */
public final class Gate {
    public final Semaphore permits = new Semaphore(1);

    public void acquire() throws InterruptedException {
        permits.acquire();
    }

    public void release() {
        permits.release();
    }
}
