/*
 * Immutable value holding a timestamp, a count and four lists. Each list is exposed as an
 * unmodifiable view, so later changes made through the caller's original lists still show through.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdaptationSet {
    public final long timestamp;
    public final int count;
    public final List items;
    public final List tags;
    public final List keys;
    public final List values;

    public AdaptationSet(long timestamp, int count, ArrayList items, List tags, List keys, List values) {
        this.timestamp = timestamp;
        this.count = count;
        this.items = Collections.unmodifiableList(items);
        this.tags = Collections.unmodifiableList(tags);
        this.keys = Collections.unmodifiableList(keys);
        this.values = Collections.unmodifiableList(values);
    }
}
