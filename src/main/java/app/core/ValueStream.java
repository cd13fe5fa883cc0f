package app.core;

/** A stream of values. */
public interface ValueStream {
}
