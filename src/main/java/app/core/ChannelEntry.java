package app.core;

import java.util.Set;

/**
 * One row of the catalog locator (locator.tsv): channel id, country key, number, categories,
 * whether it is enabled, whether it has sources, and its folded search text.
 */
public final class ChannelEntry implements CatalogEntry {
    public final String id;
    public final String countryCode;
    public final int number;
    public final Set collections;
    public final boolean enabled;
    public final boolean hasSources;
    public final String searchText;
    /** The folded search text under the name search and the locator readers use. */
    public final String title;

    public ChannelEntry(String id, String countryCode, int number, Set collections, boolean enabled,
            boolean hasSources, String searchText) {
        this.id = id;
        this.countryCode = countryCode;
        this.number = number;
        this.collections = collections;
        this.enabled = enabled;
        this.hasSources = hasSources;
        this.searchText = searchText;
        this.title = searchText;
    }

    /** Whether the channel can be shown: enabled and with a source. */
    public boolean isActive() {
        return enabled && hasSources;
    }

    @Override
    public boolean isAvailable() {
        return isActive();
    }

    @Override
    public java.util.List<String> getAliases() {
        return new java.util.ArrayList(collections);
    }

    @Override
    public String getTitle() {
        return title;
    }
}
