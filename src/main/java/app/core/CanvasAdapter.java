/*
 * Implements CanvasHolder by forwarding each drawing, clipping and transform call to an
 * android.graphics.Canvas. Several calls take packed long arguments: the high 32 bits carry the
 * first component (x or width) and the low 32 bits the second (y or height), as raw float bits or
 * as ints depending on the method. Paints come from PaintState, either by direct cast or through
 * Closer.toPaint. Two Rect objects are created on first use and reused by drawImageRect, so one
 * adapter should not be shared across threads.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;

/**
 * The public canvas field starts as CanvasBridge.canvas and can be reassigned, so every call draws
 * into whatever canvas it holds at that moment.
 */
public final class CanvasAdapter implements CanvasHolder {
    /**
     * Scratch rectangles for drawImageRect, created on first use and overwritten on each call.
     */
    public Rect srcRect;
    public Rect dstRect;
    public Canvas canvas = CanvasBridge.canvas;

    @Override
    public final void scale(float f, float f2) {
        this.canvas.scale(f, f2);
    }

    @Override
    public final void rotate(float f) {
        this.canvas.rotate(f);
    }

    @Override
    public final void drawImage(BitmapImage imageBitmap, PaintState paintState) {
        this.canvas.drawBitmap(ChannelFilter.extractBitmap(imageBitmap), Float.intBitsToFloat(0), Float.intBitsToFloat(0), (Paint) paintState.paint);
    }

    @Override
    public final void saveLayer(Event event, PaintState paintState) {
        this.canvas.saveLayer(event.left, event.top, event.right, event.bottom, (Paint) paintState.paint, 31);
    }

    @Override
    public final void drawImageRect(BitmapImage imageBitmap, long j, long j2, long j3, PaintState paintState) {
        // Both rects are created together, so checking srcRect alone is enough to know that
        // dstRect exists too.
        if (this.srcRect == null) {
            this.srcRect = new Rect();
            this.dstRect = new Rect();
        }
        Canvas canvas = this.canvas;
        Bitmap bitmapExtractBitmap = ChannelFilter.extractBitmap(imageBitmap);
        Rect rect = this.srcRect;
        rect.getClass();
        // The packed source offset and size are ints, not float bits; for example j = (10L << 32)
        // | 20 with j2 = (30L << 32) | 40 gives the source rect left 10, top 20, right 40, bottom
        // 60.
        int i = (int) (j >> 32);
        rect.left = i;
        int i2 = (int) (j & 4294967295L);
        rect.top = i2;
        rect.right = i + ((int) (j2 >> 32));
        rect.bottom = i2 + ((int) (j2 & 4294967295L));
        Rect rect2 = this.dstRect;
        rect2.getClass();
        // The destination always starts at the origin and takes its width and height from the
        // packed j3.
        rect2.left = 0;
        rect2.top = 0;
        rect2.right = (int) (j3 >> 32);
        rect2.bottom = (int) (j3 & 4294967295L);
        canvas.drawBitmap(bitmapExtractBitmap, rect, rect2, (Paint) paintState.paint);
    }

    @Override
    public final void save() {
        this.canvas.save();
    }

    @Override
    public final void disableFilter() {
        JsonUtils.setDepthEnabled(this.canvas, false);
    }

    @Override
    public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintState paintState) {
        this.canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, (Paint) paintState.paint);
    }

    @Override
    public final void concat(float[] fArr) {
        // An identity transform would change nothing, so it returns early and does not allocate a
        // Matrix.
        if (GraphicsUtils.isIdentity(fArr)) {
            return;
        }
        Matrix matrix = new Matrix();
        AnalyticsLogger2.fillMatrix(matrix, fArr);
        this.canvas.concat(matrix);
    }

    @Override
    public final void drawPath(PathWrapper pathWrapper, PaintState paintState) {
        Canvas canvas = this.canvas;
        // The check fails only for a null path, which is reported through MutationGuard instead of
        // being drawn.
        if (pathWrapper instanceof PathWrapper) {
            canvas.drawPath(pathWrapper.path, Closer.toPaint(paintState));
        } else {
            MutationGuard.reportError("Unable to obtain android.graphics.Path");
        }
    }

    @Override
    public final void drawCircle(float f, long j, PaintState paintState) {
        // The centre arrives as two float bit patterns packed into j; the radius f is a plain
        // float.
        this.canvas.drawCircle(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)), f, (Paint) paintState.paint);
    }

    @Override
    public final void clipRect(float f, float f2, float f3, float f4, int i) {
        // A mode of 0 subtracts the rectangle from the clip; any other value intersects the clip
        // with it.
        this.canvas.clipRect(f, f2, f3, f4, i == 0 ? Region.Op.DIFFERENCE : Region.Op.INTERSECT);
    }

    @Override
    public final void translate(float f, float f2) {
        this.canvas.translate(f, f2);
    }

    @Override
    public final void restore() {
        this.canvas.restore();
    }

    @Override
    public final void drawRect(float left, float top, float right, float bottom, PaintState paintState) {
        this.canvas.drawRect(left, top, right, bottom, Closer.toPaint(paintState));
    }

    @Override
    public final void clipPath(PathWrapper pathWrapper) {
        Canvas canvas = this.canvas;
        // A null path is reported rather than clipped, so the clip stays unchanged in that case.
        if (pathWrapper instanceof PathWrapper) {
            canvas.clipPath(pathWrapper.path, Region.Op.INTERSECT);
        } else {
            MutationGuard.reportError("Unable to obtain android.graphics.Path");
        }
    }

    @Override
    public final void drawLine(long j, long j2, PaintState paintState) {
        // The start and end points are each packed as two float bit patterns: x in the high half
        // and y in the low half.
        this.canvas.drawLine(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)), Float.intBitsToFloat((int) (j2 >> 32)), Float.intBitsToFloat((int) (4294967295L & j2)), (Paint) paintState.paint);
    }

    @Override
    public final void enableFilter() {
        JsonUtils.setDepthEnabled(this.canvas, true);
    }

    @Override
    public final void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, PaintState paintState) {
        this.canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, Closer.toPaint(paintState));
    }
}
