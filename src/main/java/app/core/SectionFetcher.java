package app.core;

import java.util.List;

/** Loads the items of one catalog section through a client (blocking). */
public interface SectionFetcher {
    List<Object> fetch(CatalogSection section, CatalogClient client);
}
