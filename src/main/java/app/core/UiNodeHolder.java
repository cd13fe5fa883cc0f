package app.core;

/** The layout node class under the name the screen text slots read its companion by. */
public final class UiNodeHolder extends ComposeNode {
    private UiNodeHolder() {
    }
}
