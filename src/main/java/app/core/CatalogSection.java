package app.core;

/** One section of the catalog (its id and the path its items come from). */
public final class CatalogSection {
    public final String id;
    public final String path;

    public CatalogSection(String id, String path) {
        this.id = id;
        this.path = path;
    }
}
