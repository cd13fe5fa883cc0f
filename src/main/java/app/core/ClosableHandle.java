/*
 * Declares a one-method interface for objects that can be closed.
 */
package app.core;

public interface ClosableHandle {
    void close();
}
