package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The size function of a horizontal expand (kind 0) or shrink (kind 1): the full size (packed
 * IntSize) with its width replaced by width(full width).
 */
public final class ExpandSizeLambda implements Function1 {
    public final Function1 width;
    public final int kind;

    public ExpandSizeLambda(Function1 width, int kind) {
        this.width = width;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        long size = (Long) value;
        int newWidth = (Integer) width.invoke((int) (size >> 32));
        return IntSizeValue.pack(newWidth, (int) size);
    }
}
