package app.core;

import java.util.concurrent.CountDownLatch;

/** Holds a latch to wait on. */
public final class LatchHolder {
    public final CountDownLatch latch;

    public LatchHolder(CountDownLatch latch) {
        this.latch = latch;
    }
}
