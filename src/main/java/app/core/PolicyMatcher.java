/*
 * Contract that pairs a match test on an ObjectPool with creation of the continuation steps for
 * it.
 */
package app.core;

public abstract class PolicyMatcher {
    public abstract boolean matches(ObjectPool pool);

    public abstract Continuation2[] createSteps(ObjectPool pool);
}
