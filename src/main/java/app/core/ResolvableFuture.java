package app.core;

import com.google.common.util.concurrent.AbstractFuture;

/** A future completed from outside (androidx concurrent's ResolvableFuture). */
public final class ResolvableFuture extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
