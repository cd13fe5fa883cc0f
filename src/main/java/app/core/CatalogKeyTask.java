package app.core;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * The suspend body of CatalogApi.loadByKey: one title by its key, from the title's /v1/details
 * answer (cached 30 minutes), whose "item" object must carry the same key. Runs its blocking request
 * on the caller's dispatcher and returns a ContentItem, or null when there is no such answer.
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
        JSONObject details = api.fetchDetails(key);
        JSONObject item = details == null ? null : details.optJSONObject("item");
        if (item == null || !key.equals(item.optString("key"))) {
            return null;
        }
        return CatalogApi.parseMediaItem(item);
    }
}
