package app.core;

import kotlin.jvm.functions.Function2;

/** The alignment of a spaced arrangement's children (Compose's Alignment.Horizontal.align); the stand-in places them at 0. */
public final class SpacingAlignment implements Function2 {
    public final int kind;

    public SpacingAlignment(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object size, Object layoutDirection) {
        return 0;
    }
}
