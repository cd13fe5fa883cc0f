package app.core;

/** Gives a value, made on first request. */
public interface LazyProvider {
    Object get();
}
