package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The preload manager's entries by media item, and the items in the order they were added; guarded by this. */
public final class SourceRegistry {
    public final Map<RequestContext, PreloadEntry> entries = new HashMap<>();
    public final List<RequestContext> keys = new ArrayList<>();

    public synchronized PreloadEntry get(RequestContext mediaItem) {
        return entries.get(mediaItem);
    }

    public synchronized void put(RequestContext mediaItem, PreloadEntry entry) {
        if (entries.put(mediaItem, entry) == null) {
            keys.add(mediaItem);
        }
    }
}
