package app.core;

/** A scroll or layout orientation (Compose's Orientation). */
public enum Orientation {
    Vertical,
    Horizontal
}
