package app.core;

import android.view.Gravity;

/** A vertical alignment by bias, -1 (top) to 1 (bottom) (Compose's BiasAlignment.Vertical). */
public class VerticalBias {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }

    /** The android.view.Gravity of this alignment. */
    public int gravity() {
        return bias < 0 ? Gravity.TOP : bias > 0 ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VerticalBias && ((VerticalBias) other).bias == bias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(bias);
    }
}
