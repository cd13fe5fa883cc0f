/*
 * Draws arcs, lines, round rectangles and images onto the canvas held in state, turning each
 * call's colour, brush and style into a reused PaintHolder. Positions, sizes and radii arrive as
 * longs that pack two floats, the first in the high 32 bits and the second in the low 32 bits, and
 * they are unpacked with Float.intBitsToFloat. paintFor picks or lazily builds the fill or stroke
 * paint. applyPaint then fits it for a solid colour, and createPaint fits it for a brush, a colour
 * filter and bitmap filtering. Because the same paint object comes back on later calls, each
 * helper resets the properties it controls before returning it.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Shader;

public final class CanvasDrawScope implements ConstraintsHolder {
    public PaintHolder fillPaint;
    public final DrawState state;
    public final JobScheduler2 drawContext;
    public PaintHolder strokePaint;

    /**
     * Starts from the default density, a left-to-right layout, EmptyCanvas and a size of 0L, which
     * unpacks to zero width and zero height. drawContext is built holding a reference to this
     * scope.
     */
    public CanvasDrawScope() {
        Density defaultDensity = AnimationUtils.defaultDensity;
        DrawState drawState = new DrawState();
        drawState.density = defaultDensity;
        drawState.layoutDirection = LayoutDirection.Ltr;
        drawState.canvas = EmptyCanvas.INSTANCE;
        drawState.size = 0L;
        this.state = drawState;
        this.drawContext = new JobScheduler2(this);
    }

    @Override
    public final void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, ResultKt2 style) {
        // The rectangle runs from topLeft to topLeft plus size: with topLeft (10, 20) and size
        // (30, 40) the bounds are left 10, top 20, right 40, bottom 60. Colour, style and alpha go
        // through applyPaint with quality 3.
        this.state.canvas.drawArc(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 4294967295L)), Float.intBitsToFloat((int) (size >> 32)) + Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (size & 4294967295L)) + Float.intBitsToFloat((int) (topLeft & 4294967295L)), startAngle, sweepAngle, applyPaint(this, color, style, alpha, 3));
    }

    @Override
    public final void drawImageAt(ImageAsset image, long color, float alpha, ResultKt2 style) {
        this.state.canvas.drawImage(image, applyPaint(this, color, style, alpha, 3));
    }

    @Override
    public final void drawImageRect(ImageBitmap imageBitmap, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilterSpec colorFilterSpec, int filterBitmap) {
        // Images drawn by source and destination rectangles always use the fill paint with no
        // brush, so createPaint clears the shader, resets the colour and applies alpha, the colour
        // filter and the filterBitmap flag.
        this.state.canvas.drawImageRect(imageBitmap, srcOffset, srcSize, dstSize, createPaint(null, FillStyle.INSTANCE, alpha, colorFilterSpec, 3, filterBitmap));
    }

    @Override
    public final void drawLineDefault(long color, long topLeft, long size, ResultKt2 style, int quality) {
        // Draws the segment from topLeft to topLeft plus size, so topLeft (0, 0) and size (5, 5)
        // end the line at (5, 5). Alpha is fixed at 1.0 and quality comes from the caller.
        this.state.canvas.drawLine(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 4294967295L)), Float.intBitsToFloat((int) (size >> 32)) + Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (size & 4294967295L)) + Float.intBitsToFloat((int) (topLeft & 4294967295L)), applyPaint(this, color, style, 1.0f, quality));
    }

    @Override
    public final void drawLine(ShaderBrush brush, long start, long end, float alpha, ResultKt2 style) {
        // Unlike drawLineDefault, start and end are both absolute points, not an origin and an
        // extent.
        this.state.canvas.drawLine(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) (start & 4294967295L)), Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) (end & 4294967295L)), createPaint(brush, style, alpha, null, 3, 1));
    }

    @Override
    public final void drawRoundRect(ShaderBrush brush, long topLeft, long size, long cornerRadius, float alpha, ResultKt2 style) {
        float f = Float.intBitsToFloat((int) (topLeft >> 32));
        float f2 = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        float intBitsToFloat = Float.intBitsToFloat((int) (size >> 32)) + Float.intBitsToFloat((int) (topLeft >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (topLeft & 4294967295L)) + Float.intBitsToFloat((int) (size & 4294967295L));
        // cornerRadius packs the first radius in its high half and the second in its low half, in
        // the same way as the offsets.
        float intBitsToFloat3 = Float.intBitsToFloat((int) (cornerRadius >> 32));
        float intBitsToFloat4 = Float.intBitsToFloat((int) (cornerRadius & 4294967295L));
        PaintHolder createPaint = createPaint(brush, style, alpha, null, 3, 1);
        this.state.canvas.drawRoundRect(f, f2, intBitsToFloat, intBitsToFloat2, intBitsToFloat3, intBitsToFloat4, createPaint);
    }

    /**
     * Returns the cached fill or stroke paint, creating it on first use with style 0 or 1. For a
     * ComposeStroke, the width, cap, miter and join are copied onto the shared stroke paint, each
     * only when it differs from the current value. Any other style is logged and yields null.
     */
    public final PaintHolder paintFor(ResultKt2 style) {
        if (ObjectUtils.equal(style, FillStyle.INSTANCE)) {
            PaintHolder paintHolder = this.fillPaint;
            if (paintHolder != null) {
                return paintHolder;
            }
            PaintHolder newPaint = Closer.newPaint();
            newPaint.setStyle(0);
            this.fillPaint = newPaint;
            return newPaint;
        }
        if (!(style instanceof ComposeStroke)) {
            Logger2.logUnsupported();
            return null;
        }
        PaintHolder paintHolder2 = this.strokePaint;
        if (paintHolder2 == null) {
            paintHolder2 = Closer.newPaint();
            paintHolder2.setStyle(1);
            this.strokePaint = paintHolder2;
        }
        Paint paint = (Paint) paintHolder2.paint;
        float strokeWidth = paint.getStrokeWidth();
        ComposeStroke composeStroke = (ComposeStroke) style;
        float f = composeStroke.width;
        if (strokeWidth != f) {
            paint.setStrokeWidth(f);
        }
        int strokeCap = paintHolder2.getStrokeCap();
        int i = composeStroke.cap;
        if (strokeCap != i) {
            paintHolder2.setStrokeCap(i);
        }
        float strokeMiter = paint.getStrokeMiter();
        float f2 = composeStroke.miter;
        if (strokeMiter != f2) {
            paint.setStrokeMiter(f2);
        }
        int strokeJoin = paintHolder2.getStrokeJoin();
        int i2 = composeStroke.join;
        if (strokeJoin != i2) {
            paintHolder2.setStrokeJoin(i2);
        }
        return paintHolder2;
    }

    @Override // app.core.ConstraintsHolder
    public final float getDensity() {
        return this.state.density.getDensity();
    }

    @Override // app.core.ConstraintsHolder
    public final float getFontScale() {
        return this.state.density.getFontScale();
    }

    @Override
    public final JobScheduler2 getDrawContext() {
        return this.drawContext;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.state.layoutDirection;
    }

    /**
     * With a brush, the brush configures the paint from alpha and getSize(). Without one, any
     * shader is cleared, the colour is reset to Arrangement.UNSPECIFIED_COLOR and alpha is applied
     * directly. Colour filter, filter quality and the filterBitmap flag are then brought in line,
     * each only when it differs.
     */
    public final PaintHolder createPaint(ShaderBrush shaderBrush, ResultKt2 style, float alpha, ColorFilterSpec colorFilterSpec, int quality, int filterBitmap) {
        PaintHolder paintFor = paintFor(style);
        Paint paint = (Paint) paintFor.paint;
        if (shaderBrush != null) {
            shaderBrush.applyTo(alpha, getSize(), paintFor);
        } else {
            if ((Shader) paintFor.shader != null) {
                paintFor.shader = null;
                paint.setShader(null);
            }
            if (!ComparableLong.timesEqual(ColorFactory.fromArgb(((Paint) paintFor.paint).getColor()), Arrangement.UNSPECIFIED_COLOR)) {
                paintFor.setColor(Arrangement.UNSPECIFIED_COLOR);
            }
            // Paint stores alpha as 0 to 255, so it is scaled to 0 to 1 before comparing: a stored
            // 255 reads as 1.0, matches alpha 1.0f and skips the call.
            if (((Paint) paintFor.paint).getAlpha() / 255.0f != alpha) {
                paintFor.setAlpha(alpha);
            }
        }
        if (!ObjectUtils.equal((ColorFilterSpec) paintFor.colorFilter, colorFilterSpec)) {
            paintFor.setColorFilter(colorFilterSpec);
        }
        if (paintFor.filterQuality != quality) {
            paintFor.setFilterQuality(quality);
        }
        boolean isFilterBitmap = ((Paint) paintFor.paint).isFilterBitmap();
        // filterBitmap is used as a 0/1 flag; any nonzero value turns bitmap filtering on.
        if ((isFilterBitmap ? 1 : 0) != filterBitmap) {
            ((Paint) paintFor.paint).setFilterBitmap(filterBitmap != 0);
        }
        return paintFor;
    }

    @Override
    public final void drawImage(ImageAsset imageAsset, ShaderBrush shaderBrush, float alpha, ResultKt2 style, int quality) {
        this.state.canvas.drawImage(imageAsset, createPaint(shaderBrush, style, alpha, null, quality, 1));
    }

    /**
     * Fits the paint for a plain colour. Alpha is folded into the colour's own alpha, so a colour
     * with alpha 0.8 drawn at alpha 0.5 is set with alpha 0.4. Then any shader and colour filter
     * are removed, quality is applied and bitmap filtering is switched on.
     */
    public static PaintHolder applyPaint(CanvasDrawScope canvasDrawScope, long color, ResultKt2 style, float alpha, int quality) {
        PaintHolder paintFor = canvasDrawScope.paintFor(style);
        Paint paint = (Paint) paintFor.paint;
        if (alpha != 1.0f) {
            color = Arrangement.copy(Arrangement.alpha(color) * alpha, color);
        }
        long fromArgb = ColorFactory.fromArgb(paint.getColor());
        int defaultMode = Arrangement.DEFAULT_MODE;
        if (!ComparableLong.timesEqual(fromArgb, color)) {
            paintFor.setColor(color);
        }
        if ((Shader) paintFor.shader != null) {
            paintFor.shader = null;
            paint.setShader(null);
        }
        if (!ObjectUtils.equal((ColorFilterSpec) paintFor.colorFilter, null)) {
            paintFor.setColorFilter(null);
        }
        if (paintFor.filterQuality != quality) {
            paintFor.setFilterQuality(quality);
        }
        if (!paint.isFilterBitmap()) {
            paint.setFilterBitmap(true);
        }
        return paintFor;
    }
}
