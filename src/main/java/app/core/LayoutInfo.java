package app.core;

/** The range of item indices near the visible ones (Compose's nearest range, an IntRange). */
public final class LayoutInfo {
    public final int first;
    public final int last;

    public LayoutInfo(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
