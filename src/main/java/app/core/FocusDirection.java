package app.core;

/** How a selection update adjusts the selection. */
public enum FocusDirection {
    DEFAULT
}
