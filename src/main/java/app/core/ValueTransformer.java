/*
 * Single-method contract that derives a ComposeState from a given state and a CompositionLocal.
 */
package app.core;

public interface ValueTransformer {
    ComposeState apply(ComposeState composeState, CompositionLocal compositionLocal);
}
