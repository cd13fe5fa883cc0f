package app.core;

/** A handle that asks for focus on the element it is attached to (Compose's FocusRequester): an AccentColor under another name. */
public final class FocusHandle extends AccentColor {
}
