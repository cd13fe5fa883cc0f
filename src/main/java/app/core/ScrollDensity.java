package app.core;

/** A fixed density for scroll calculations: 1 means one pixel per dp (TimingUtils.retryPolicy). */
public final class ScrollDensity {
    public final int density;

    public ScrollDensity(int density) {
        this.density = density;
    }
}
