package app.core;

/** A shared constant object of the scroll code, of the given kind (TimingUtils.defaultPool). */
public final class PoolSpec {
    public final int kind;

    public PoolSpec(int kind) {
        this.kind = kind;
    }
}
