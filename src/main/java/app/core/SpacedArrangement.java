package app.core;

import kotlin.jvm.functions.Function2;

/** Children with a fixed space between them (Compose's Arrangement.spacedBy), for rows and columns. */
public final class SpacedArrangement implements VerticalArrangement, HorizontalArrangement {
    public final float space;
    public final boolean rtlMirror;
    /** Where the children go when they don't fill the axis (size, layout direction to offset), or null. */
    public final Function2 alignment;

    public SpacedArrangement(float space, boolean rtlMirror, Function2 alignment) {
        this.space = space;
        this.rtlMirror = rtlMirror;
        this.alignment = alignment;
    }

    @Override
    public float getSpacing() {
        return space;
    }
}
