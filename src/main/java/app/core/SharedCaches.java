/*
 * Creates two shared static caches when the class loads, each constructed with 14.
 */
package app.core;

public final class SharedCaches {
    public static final DefaultBoundsHolder primaryCache;
    public static final ActionKeyMap secondaryCache;

    static {
        primaryCache = new DefaultBoundsHolder(14);
        secondaryCache = new ActionKeyMap(14);
    }
}
