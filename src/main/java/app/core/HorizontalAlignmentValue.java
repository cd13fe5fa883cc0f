/*
 * Maps a horizontal bias to an Android gravity by its sign alone, and treats two alignments with
 * the same bias as equal, with a matching hash.
 */
package app.core;

import android.view.Gravity;

/** A horizontal alignment by bias, -1 (start) to 1 (end) (Compose's Alignment.Horizontal). */
public class HorizontalAlignmentValue implements HorizontalAlignment {
    public final float bias;

    public HorizontalAlignmentValue(float bias) {
        this.bias = bias;
    }

    /** The android.view.Gravity of this alignment. */
    public int gravity() {
        return horizontalGravity(bias);
    }

    static int horizontalGravity(float bias) {
        // Only the sign counts: -0.5 gives START, 0.7 gives END, and exactly 0 gives
        // CENTER_HORIZONTAL.
        return bias < 0 ? Gravity.START : bias > 0 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HorizontalAlignmentValue && ((HorizontalAlignmentValue) other).bias == bias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(bias);
    }
}
