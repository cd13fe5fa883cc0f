package app.core;

import java.util.Objects;

/** Structural equality: an equal value is no change. */
public final class DefaultPolicy implements MutationPolicy {
    public static final DefaultPolicy INSTANCE = new DefaultPolicy();

    private DefaultPolicy() {
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
