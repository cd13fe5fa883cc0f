package app.core;

import java.util.List;

/** An entry of the channel library or its index: whether it can be shown, its tags (aliases) and its title. */
public interface CatalogEntry {
    boolean isAvailable();

    List<String> getAliases();

    String getTitle();
}
