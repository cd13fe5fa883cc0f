package app.core;

import kotlin.jvm.functions.Function2;

/**
 * The suspend body of CatalogApi.loadByKey: one title by its key, from the catalog endpoint's key
 * filter (SubtitleRepository.fetchById). Runs its blocking request on the caller's dispatcher and
 * returns a ContentItem, or null when the catalog holds no title with that key.
 */
public final class CatalogKeyTask implements Function2 {
    public final CatalogApi api;
    public final String key;
    /** The body number of the merged lambda class; 1 (the only one called) is this look-up. */
    public final int kind;

    public CatalogKeyTask(CatalogApi api, String key, Object completion, int kind) {
        this.api = api;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return api.fetchById(key);
    }
}
