package app.core;

import kotlin.jvm.functions.Function2;

/** Alignment functions of spaced arrangements; kind 17 aligns to the start (top): offset 0. */
public final class AlignmentLambda implements Function2 {
    public final int kind;

    public AlignmentLambda(int kind) {
        this.kind = kind;
    }

    /** The offset for free space of the given size (an Integer) and layout direction. */
    @Override
    public Object invoke(Object size, Object layoutDirection) {
        switch (kind) {
            case 17:
                return 0;
            default:
                throw new IllegalStateException("Unknown alignment " + kind);
        }
    }
}
