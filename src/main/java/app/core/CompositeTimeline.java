package app.core;

/** A playlist timeline (media3's PlaylistTimeline): the timelines of its children, one after another. */
public final class CompositeTimeline extends PositionHolder {
    public final PositionHolder[] children;

    public CompositeTimeline(PositionHolder[] children) {
        this.children = children;
        for (PositionHolder child : children) {
            for (int i = 0; i < child.uids.size(); i++) {
                addPeriod(child.uids.get(i), child.periods.get(i)[0], child.periods.get(i)[1]);
            }
        }
    }
}
