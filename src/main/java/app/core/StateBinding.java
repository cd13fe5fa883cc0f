package app.core;

import java.util.HashMap;
import java.util.Map;

/** The keys and indices of the items in a range (Compose's NearestRangeKeyIndexMap). */
public final class StateBinding {
    public final int first;
    private final Object[] keys;
    private final Map<Object, Integer> indices = new HashMap<>();

    public StateBinding(LayoutInfo range, IntervalContent content) {
        int count = content.getItemCount();
        int first = Math.max(0, Math.min(range.first, count));
        int last = Math.min(range.last, count - 1);
        this.first = first;
        this.keys = new Object[Math.max(0, last - first + 1)];
        for (int i = first; i <= last; i++) {
            Object key = content.getKey(i);
            keys[i - first] = key;
            indices.put(key, i);
        }
    }

    /** The index of the item with key, or -1 when it is not in the range. */
    public int getIndex(Object key) {
        Integer index = indices.get(key);
        return index != null ? index : -1;
    }

    /** The key of the item at index, or null when it is not in the range. */
    public Object getKey(int index) {
        int slot = index - first;
        return slot >= 0 && slot < keys.length ? keys[slot] : null;
    }
}
