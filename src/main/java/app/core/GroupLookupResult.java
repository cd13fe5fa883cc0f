package app.core;

import java.util.List;

/** The path to a value found in a composition (the groups from the root down) and the composition's context. */
public final class GroupLookupResult {
    public final List path;
    public final Object context;

    public GroupLookupResult(List path, Object context) {
        this.path = path;
        this.context = context;
    }
}
