/*
 * Wraps a native handle stored as a long, alongside one NativeSharedCounter that all instances of
 * the class share.
 */
package app.core;

import androidx.datastore.core.NativeSharedCounter;

public final class SharedCounterHandle {
    public static final NativeSharedCounter SHARED_COUNTER = new NativeSharedCounter();
    public final long handle;

    public SharedCounterHandle(long j) {
        this.handle = j;
    }
}
