package app.core;

import android.graphics.Canvas;

/** A drawing canvas over the platform canvas. */
public final class CanvasHolder {
    public final Canvas canvas;

    public CanvasHolder(Canvas canvas) {
        this.canvas = canvas;
    }
}
