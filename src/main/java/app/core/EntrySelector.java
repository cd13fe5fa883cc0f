package app.core;

import java.util.List;

/** Picks the RankedEntry items that follow a key, and tells whether more remain (SwitchTask's kind 21). */
public interface EntrySelector {
    List entriesAfter(Integer key);

    boolean hasMore();
}
