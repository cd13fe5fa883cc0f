package app.core;

/** A composition's parent context (Compose's CompositionContext). */
public interface CompositionRef {
}
