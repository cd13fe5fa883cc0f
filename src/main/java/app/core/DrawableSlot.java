package app.core;

import android.graphics.drawable.Drawable;

/** A composable that draws a drawable (ComposeLambda3 kind 20 restarts it). */
public interface DrawableSlot {
    void drawDrawable(Drawable drawable, Composer composer, int changed);
}
