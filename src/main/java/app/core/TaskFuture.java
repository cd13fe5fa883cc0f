package app.core;

import com.google.common.util.concurrent.AbstractFuture;

/** A future settled from a Play services task: resolved with its result or rejected with its error. */
public final class TaskFuture extends AbstractFuture {
    public boolean resolve(Object value) {
        return set(value);
    }

    public boolean reject(Exception error) {
        return setException(error);
    }
}
