/*
 * Exposes a scope's job and reports whether the scope is still active.
 */
package app.core;

public interface ActiveScope {
    NonCancellableJob getJob();

    boolean isActive();
}
