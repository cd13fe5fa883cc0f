package app.core;

/** A value that is handed on as it is until it is resolved. */
public interface PendingValue {
}
