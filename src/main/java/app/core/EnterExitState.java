package app.core;

/** Where content of an AnimatedVisibility stands: before entering, visible, or after exiting. */
public enum EnterExitState {
    PreEnter,
    Visible,
    PostExit
}
