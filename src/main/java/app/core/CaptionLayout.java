/*
 * Holds a TextLayoutHolder built from caption text together with a stored length, beside a static
 * AndroidXObjectPool created with 4.
 */
package app.core;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class CaptionLayout {
    public static final AndroidXObjectPool cache = new AndroidXObjectPool(4);
    public final TextLayoutHolder layout;
    public final int length;

    public CaptionLayout(SpannableStringBuilder spannableStringBuilder, Layout.Alignment alignment, float f, int i, float f2, int i2, boolean z, int i3, int i4) {
        int i5 = -16777216;
        // When z is false the holder gets the fixed value -16777216 in place of i3; when true, i3
        // is passed through.
        if (z) {
            i5 = i3;
        }
        this.layout = new TextLayoutHolder(spannableStringBuilder, alignment, null, null, f, 0, i, f2, i2, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, z, i5, Integer.MIN_VALUE, 0.0f, 0);
        this.length = i4;
    }
}
