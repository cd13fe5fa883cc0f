package app.core;

import com.google.common.util.concurrent.ListenableFuture;

/** A future whose completion listeners can be registered (Guava's ListenableFuture). */
public interface ListenableTask extends ListenableFuture {
}
