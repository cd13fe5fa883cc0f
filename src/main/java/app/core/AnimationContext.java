package app.core;

/** One running animation of a view: what it animates and when it started. */
public final class AnimationContext {
    public final Object target;
    public final long startTimeMs;

    public AnimationContext(Object target, long startTimeMs) {
        this.target = target;
        this.startTimeMs = startTimeMs;
    }
}
