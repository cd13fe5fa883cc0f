/*
 * Base measure policy in which each of its four overridden methods, measuring and three intrinsic
 * size queries, throws an IllegalStateException carrying the message given at construction.
 */
package app.core;

import java.util.List;

public abstract class UnsupportedMeasurePolicy implements Modifier2 {
    public final String message;

    public UnsupportedMeasurePolicy(String message) {
        this.message = message;
    }

    @Override
    public final int measure(IntrinsicScope scope, List list, int i) {
        // If the message is null, toString throws a NullPointerException before the
        // IllegalStateException is built.
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }
}
