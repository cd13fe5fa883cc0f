package app.core;

import java.util.List;

/** Loads catalog items. */
public interface CatalogClient {
    /** The items of section for one key (blocking). */
    List<Object> fetchByKey(String key, CatalogSection section);
}
