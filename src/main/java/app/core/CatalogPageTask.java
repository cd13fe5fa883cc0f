package app.core;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;

/**
 * The suspend body of CatalogApi.loadPage: one /v1/catalog page for a content type ("movie" or
 * "series"), page number and language (cached ten minutes). Runs its blocking request on the
 * caller's dispatcher and returns a LoadResult.
 */
public final class CatalogPageTask implements Function2 {
    public final CatalogApi api;
    public final String type;
    public final int page;
    public final String language;

    public CatalogPageTask(CatalogApi api, String type, int page, String language, Object completion) {
        this.api = api;
        this.type = type;
        this.page = page;
        this.language = language;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        LinkedHashMap params = new LinkedHashMap();
        params.put("type", type);
        params.put("language", language);
        params.put("page", String.valueOf(page));
        return api.fetchPage("/v1/catalog", params, 600000L);
    }
}
