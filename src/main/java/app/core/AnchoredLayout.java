package app.core;

import java.util.List;

/**
 * A scrolled list of ranked entries (SwitchTask's kind 21): it scrolls to an anchor's position
 * less its offset and lists the entries visible from an offset.
 */
public abstract class AnchoredLayout {
    public int offset;

    public abstract void scrollTo(int position);

    public abstract int positionOf(LayoutAnchor anchor);

    /** The RankedEntry items visible from offset, between the optional from and to anchors. */
    public abstract List entries(Object from, int offset, Object to);

    public static List visibleEntries(AnchoredLayout layout, Object from, int offset, Object to) {
        return layout.entries(from, offset, to);
    }
}
