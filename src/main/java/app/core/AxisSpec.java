package app.core;

/** The axis a scrollable moves along (Compose's Orientation). */
public enum AxisSpec {
    Vertical,
    Horizontal
}
