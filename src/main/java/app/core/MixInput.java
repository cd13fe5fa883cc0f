package app.core;

/** The two colours (Compose colour longs) that BackgroundTaskLambda kind 3 mixes, and the mix once made. */
public final class MixInput {
    public final long first;
    public final long second;
    public Object result;

    public MixInput(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
