package app.core;

/** How a value animates to its target (Compose's AnimationSpec); the UI stand-in jumps to the end. */
public interface AnimSpec {
}
