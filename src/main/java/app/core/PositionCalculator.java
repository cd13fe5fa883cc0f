package app.core;

/** Maps a layout's position into the window (its local position of the given layout, packed floats). */
public interface PositionCalculator {
    long localPosition(Owner layout);
}
