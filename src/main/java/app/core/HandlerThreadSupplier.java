/*
 * Supplies a new HandlerThread on each get, named from one of two prefixes plus the index; the
 * thread is not started here.
 */
package app.core;

import android.os.HandlerThread;

public final class HandlerThreadSupplier implements ValueSupplier {
    public final int kind;
    public final int index;

    /**
     * Mind the order: the first argument is the index and the second is the kind.
     */
    public HandlerThreadSupplier(int i, int i2) {
        this.kind = i2;
        this.index = i;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        int i2 = this.index;
        // Kind 0 picks the first prefix; every other kind falls to the second.
        switch (i) {
            case 0:
                return new HandlerThread(ThreadNames.build(i2, "ExoPlayer:MediaCodecAsyncAdapter:"));
            default:
                return new HandlerThread(ThreadNames.build(i2, "ExoPlayer:MediaCodecQueueingThread:"));
        }
    }
}
