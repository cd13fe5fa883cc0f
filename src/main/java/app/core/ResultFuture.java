package app.core;

import com.google.common.util.concurrent.ListenableFuture;

/** The future of a task's result that callers get. */
public interface ResultFuture extends ListenableFuture<Object> {
}
