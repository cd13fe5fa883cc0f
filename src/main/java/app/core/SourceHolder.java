package app.core;

/** One media source of a player's playlist with its current timeline. */
public final class SourceHolder {
    public final Object source;
    public PositionHolder timeline = new PositionHolder();

    public SourceHolder(Object source) {
        this.source = source;
    }
}
