package app.core;

import android.graphics.Canvas;

/** Canvas helpers. */
public final class CanvasBridge {
    private CanvasBridge() {
    }

    /** The platform canvas of a canvas holder. */
    public static Canvas wrap(CanvasHolder holder) {
        return holder.canvas;
    }
}
