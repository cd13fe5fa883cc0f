package app.core;

/** A layout direction of lists and rows (Compose's Orientation). */
public enum LayoutAxis {
    Vertical,
    Horizontal
}
