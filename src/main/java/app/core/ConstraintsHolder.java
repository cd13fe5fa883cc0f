package app.core;

/** A draw scope: its canvas and its size (width and height float bits, packed high and low). */
public interface ConstraintsHolder {
    /** The draw context that holds the canvas. */
    interface DrawContext {
        CanvasHolder getCanvas();
    }

    DrawContext getMeasureScope();

    /** The draw context (the same as getMeasureScope). */
    default DrawContext getDrawContext() {
        return getMeasureScope();
    }

    long getPackedSize();
}
