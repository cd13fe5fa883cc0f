package app.core;

import java.util.List;

/** The entries SwitchTask's kind 21 merges, and whether more remain. */
public final class RankedPage {
    public final List entries;
    public final boolean hasMore;

    public RankedPage(List entries, boolean hasMore) {
        this.entries = entries;
        this.hasMore = hasMore;
    }
}
