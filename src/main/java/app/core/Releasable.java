/*
 * Contract for objects that free what they hold through a single release call.
 */
package app.core;

public interface Releasable {
    void release();
}
