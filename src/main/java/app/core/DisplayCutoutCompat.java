/*
 * Wraps a platform DisplayCutout so it can be compared, hashed and printed as a value, and reports
 * its insets as Insets2. On API level 30 and above getInsets converts
 * DisplayCutoutApi.cutoutInsets through Insets2.fromPlatform; below that it returns Insets2.NONE.
 * equals and hashCode both delegate to the wrapped cutout, so two wrappers of equal cutouts are
 * equal and hash alike.
 */
package app.core;

import android.os.Build;
import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.cutout = displayCutout;
    }

    public final Insets2 getInsets() {
        Insets2 insets;
        if (Build.VERSION.SDK_INT >= 30) {
            DisplayCutout displayCutout = cutout;
            insets = Insets2.fromPlatform(DisplayCutoutApi.cutoutInsets(displayCutout));
        } else {
            insets = Insets2.NONE;
        }
        return insets;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (this != obj) {
            if (obj != null && DisplayCutoutCompat.class == obj.getClass()) {
                DisplayCutout first = cutout;
                DisplayCutout second = ((DisplayCutoutCompat) obj).cutout;
                result = first.equals(second);
            }
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return cutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + cutout + "}";
    }
}
