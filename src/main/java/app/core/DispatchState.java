/*
 * Three states for whether dispatching is unknown, in progress, or not happening.
 */
package app.core;

public enum DispatchState {
   Unknown,
   Dispatching,
   NotDispatching;
}
