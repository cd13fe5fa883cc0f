/*
 * Stores an alignment as horizontal and vertical biases and maps it to an Android gravity, with
 * equality and hashing over both biases.
 */
package app.core;

import android.view.Gravity;

/** A 2D alignment by bias, -1 (start, top) to 1 (end, bottom) (Compose's BiasAlignment). */
public class AlignmentValue implements BoxAlignment {
    public final float horizontalBias;
    public final float verticalBias;

    public AlignmentValue(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    /** The android.view.Gravity of this alignment. */
    public int gravity() {
        // Only the sign of the vertical bias matters: -0.3 gives TOP, 1 gives BOTTOM, exactly 0
        // gives CENTER_VERTICAL, and the horizontal flags are OR'd in.
        return HorizontalAlignmentValue.horizontalGravity(horizontalBias)
                | (verticalBias < 0 ? Gravity.TOP : verticalBias > 0 ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AlignmentValue && ((AlignmentValue) other).horizontalBias == horizontalBias
                && ((AlignmentValue) other).verticalBias == verticalBias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(horizontalBias) * 31 + Float.hashCode(verticalBias);
    }
}
