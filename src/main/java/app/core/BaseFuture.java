package app.core;

import com.google.common.util.concurrent.AbstractFuture;

/** A future completed by its owner with a value or an error (Guava's AbstractFuture). */
public class BaseFuture<V> extends AbstractFuture<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    public boolean setError(Throwable error) {
        return super.setException(error);
    }
}
