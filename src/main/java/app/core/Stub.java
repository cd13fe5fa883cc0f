package app.core;

/**
 * Marker interface with no members; it requires nothing of implementers.
 */
public interface Stub {
}
