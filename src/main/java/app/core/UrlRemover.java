package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Drops one URL from a channel's cached URL list (a computeIfPresent remapping): the list without
 * it, or null (removing the entry) when nothing is left.
 */
public final class UrlRemover {
    public final String url;
    public final int kind;

    public UrlRemover(String url, int kind, byte unused) {
        this.url = url;
        this.kind = kind;
    }

    public Object invoke(Object key, Object value) {
        List remaining = new ArrayList();
        for (Object cached : (List) value) {
            if (!url.equals(cached)) {
                remaining.add(cached);
            }
        }
        return remaining.isEmpty() ? null : remaining;
    }
}
