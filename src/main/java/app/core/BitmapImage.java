package app.core;

import android.graphics.Bitmap;

/** A bitmap as an image to show (Compose's ImageBitmap over an Android Bitmap). */
public final class BitmapImage {
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
