package app.core;

import java.util.ArrayList;

/**
 * Collects the groups of a composition trace (Compose's source information builder), innermost
 * first: key, object key, source information and the location in the parent.
 */
public final class SourceTraceBuilder {
    /** One trace entry. */
    public static final class Entry {
        public final int key;
        public final Object objectKey;
        public final Object sourceInfo;
        public final Object location;

        Entry(int key, Object objectKey, Object sourceInfo, Object location) {
            this.key = key;
            this.objectKey = objectKey;
            this.sourceInfo = sourceInfo;
            this.location = location;
        }

        @Override
        public String toString() {
            return (sourceInfo != null ? sourceInfo : "group " + key) + " @" + location;
        }
    }

    public final Object table;
    public final ArrayList entries = new ArrayList();

    public SourceTraceBuilder(Object table) {
        this.table = table;
    }

    public void add(int key, Object objectKey, Object sourceInfo, Object location) {
        entries.add(new Entry(key, objectKey, sourceInfo, location));
    }
}
