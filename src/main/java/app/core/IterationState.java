/*
 * The two outcomes of an iteration step: a bound was reached, or the iteration finished.
 */
package app.core;

public enum IterationState {
    BoundReached,
    Finished
}
