package app.core;

/** A handle that asks for focus on the element it is attached to (Compose's FocusRequester). */
public final class FocusHandle {
}
