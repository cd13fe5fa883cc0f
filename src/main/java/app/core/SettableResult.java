package app.core;

/** A {@link BaseFuture} that a callable's result completes. */
public final class SettableResult extends BaseFuture<Object> {
}
