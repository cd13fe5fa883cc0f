/*
 * Checked exception that carries both a message and an underlying cause.
 */
package app.core;

public final class WrappedException extends Exception {
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
