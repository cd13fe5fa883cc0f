package app.core;

import java.util.ArrayList;
import java.util.List;

/** Collects what a slot walk meets: records (once in a set, in order in a list) and tracked nodes. */
public final class EventCollector {
    /** The {@link ItemSet} of records, created on the first record. */
    public Object records;
    public Object recordList = new RecordList();
    public final List<TrackedNode> tracked = new ArrayList<>();

    public void track(TrackedNode node) {
        tracked.add(node);
    }
}
