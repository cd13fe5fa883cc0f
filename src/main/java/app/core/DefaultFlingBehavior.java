package app.core;

/** A fling that decays by the given decay animation spec. */
public final class DefaultFlingBehavior implements FlingBehavior {
    public final Object decay;

    public DefaultFlingBehavior(Object decay) {
        this.decay = decay;
    }
}
