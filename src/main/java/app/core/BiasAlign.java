package app.core;

/** An alignment by bias, -1 start/top to 1 end/bottom (Compose's BiasAlignment.Vertical). */
public final class BiasAlign {
    public final float bias;

    public BiasAlign(float bias) {
        this.bias = bias;
    }

    /** The offset of an item of size within space. */
    public int align(int size, int space) {
        return Math.round((space - size) / 2.0f * (1 + bias));
    }

    /** The offset of an item of size within space; a vertical alignment ignores the direction. */
    public int alignWithDirection(int size, int space, LayoutDirection direction) {
        return align(size, space);
    }
}
