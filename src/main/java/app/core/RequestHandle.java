/*
 * Contract for a request handle: add a listener, cancel, or remove.
 */
package app.core;

public interface RequestHandle {
    void addListener(HandleListener listener);

    void cancel();

    void remove();
}
