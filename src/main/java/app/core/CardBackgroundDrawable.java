/*
 * The paint is filled in one color and draws a rounded rectangle into boundsF. Each bounds change
 * goes through updateBounds, which rebuilds boundsF and boundsI, optionally inset for padding and
 * corners. radius, padding and the two flags are plain fields, so after changing them updateBounds
 * must be called again before the next draw picks them up.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * CardView's rounded background (RoundRectDrawable): a filled round rectangle of radius, inset
 * by padding when insetForPadding is set (and further for the corners when insetForRadius is set).
 */
public final class CardBackgroundDrawable extends Drawable {
    public float radius;
    public float padding;
    public boolean insetForPadding;
    public boolean insetForRadius;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public final RectF boundsF = new RectF();
    public final Rect boundsI = new Rect();

    public CardBackgroundDrawable(int color, float radius) {
        this.radius = radius;
        paint.setColor(color);
    }

    /** Recomputes the drawn rectangle from bounds (the drawable's own bounds when null). */
    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        boundsI.set(bounds);
        if (insetForPadding) {
            // Vertical inset is 1.5 times padding, plus the corner part when insetForRadius is
            // set. Example: padding 10, radius 8, cornerFactor about 0.7071: vertical = 15 +
            // 0.2929 × 8 ≈ 17.34, horizontal ≈ 12.34.
            float vertical = insetForRadius ? (float) (padding * 1.5f + (1 - CardShadowMath.cornerFactor) * radius) : padding * 1.5f;
            float horizontal = insetForRadius ? (float) (padding + (1 - CardShadowMath.cornerFactor) * radius) : padding;
            // Rounding up here pulls the rectangle inward: 17.34 and 12.34 become 18 and 13.
            // boundsF is then copied from this integer rectangle.
            boundsI.inset((int) Math.ceil(horizontal), (int) Math.ceil(vertical));
            boundsF.set(boundsI);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Without this call, draw would keep using the rectangle of the previous bounds.
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The drawable reports OPAQUE whatever alpha or color filter has been set.
        return PixelFormat.OPAQUE;
    }
}
