package app.core;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * CardView's delegate (CardViewDelegate): the card view, its background drawable, and the
 * shadow padding last set for it.
 */
public final class CardViewHolder {
    public final Object cardView;
    public final Object background;
    public final Rect shadowPadding = new Rect();

    public CardViewHolder(View cardView, Drawable background) {
        this.cardView = cardView;
        this.background = background;
    }

    /** Records the padding the shadow needs and lays the card out again. */
    public void setShadowPadding(int left, int top, int right, int bottom) {
        shadowPadding.set(left, top, right, bottom);
        ((View) cardView).requestLayout();
    }
}
