/*
 * Forwards drawing to one platform Canvas: drawPath uses the Paint held by a PaintSettings, and
 * save and restore push and pop the canvas state.
 */
package app.core;

import android.graphics.Canvas;

/** A drawing canvas over the platform canvas. */
public final class CanvasHolder {
    public final Canvas canvas;

    public CanvasHolder(Canvas canvas) {
        this.canvas = canvas;
    }

    public void drawPath(android.graphics.Path path, PaintSettings paint) {
        canvas.drawPath(path, paint.paint);
    }

    /**
     * Every save needs a matching restore; Canvas throws an IllegalStateException when restore is
     * called more often than save.
     */
    public void save() {
        canvas.save();
    }

    public void restore() {
        canvas.restore();
    }

    /** Clips canvas to rect. */
    public static void drawEvent(CanvasHolder canvas, Event rect) {
        // The clip is intersected with the current one and lasts until the matching restore.
        canvas.canvas.clipRect(rect.left, rect.top, rect.right, rect.bottom);
    }
}
