/*
 * Supplies a drag shadow drawn by a caller-given block. onProvideShadowMetrics turns the packed
 * size into integer shadow dimensions and puts the touch point at their centre. onDrawShadow wraps
 * the system Canvas in a c9 and hands a fresh n60 scope to block. While block runs, the scope's
 * parameters hold this density, th2.Ltr, the wrapper and size; the earlier values are saved first
 * and put back after it.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ComposeDragShadow extends View.DragShadowBuilder {
    public final Function1 block;
    public final s21 density;
    public final long size;

    public ComposeDragShadow(s21 density, long size, Function1 block) {
        this.density = density;
        this.size = size;
        this.block = block;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onDrawShadow(Canvas canvas) {
        n60 drawScope = new n60();
        Canvas emptyCanvas = d9.a;
        c9 androidCanvas = new c9();
        androidCanvas.a = canvas;
        m60 params = drawScope.a;
        p21 previousDensity = params.a;
        th2 previousDirection = params.b;
        l60 canvasHolder = params.c;
        long previousSize = params.d;
        params.a = this.density;
        params.b = th2.Ltr;
        params.c = androidCanvas;
        params.d = this.size;
        androidCanvas.f();
        this.block.invoke(drawScope);
        androidCanvas.n();
        params.a = previousDensity;
        params.b = previousDirection;
        params.c = canvasHolder;
        params.d = previousSize;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onProvideShadowMetrics(Point outShadowSize, Point outTouchPoint) {
        long size = this.size;
        // The high 32 bits of size hold the float bits of the shadow width and the low 32 bits
        // those of the height. Each is divided by density.a() and passed through density.k0.
        float intBitsToFloat = Float.intBitsToFloat((int) (size >> 32));
        s21 density = this.density;
        outShadowSize.set(density.k0(intBitsToFloat / density.a()), density.k0(Float.intBitsToFloat((int) (size & 4294967295L)) / density.a()));
        // Integer halving truncates, so a 201 by 101 shadow gets its touch point at (100, 50).
        outTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2);
    }
}
