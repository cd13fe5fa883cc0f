package app.core;

/** A duration scale for scroll animations: factor 1 plays them at normal speed (TimingUtils.clock). */
public final class ClockSource {
    public final int scaleFactor;

    public ClockSource(int scaleFactor) {
        this.scaleFactor = scaleFactor;
    }
}
