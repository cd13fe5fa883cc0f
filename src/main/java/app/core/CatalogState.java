package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The state of the channel catalog index: channel totals (all and playable), playable channels per
 * country and per category, when it was generated (ms), the remote revision it came from and
 * whether it is complete. The screens read the counts as primaryMap/secondaryMap, the playable
 * total as selectedIndex and ready (the catalog has channels).
 */
public final class CatalogState implements CatalogIndex {
    public static final CatalogState EMPTY = new CatalogState(0, 0, null, null, 127);

    public final int totalChannels;
    public final int availableChannels;
    public final Map countryCounts;
    public final Map categoryCounts;
    public final long generatedAt;
    public final String remoteRevision;
    public final boolean complete;
    public final Map primaryMap;
    public final Map secondaryMap;
    public final int selectedIndex;
    public final boolean ready;
    /** Playable channels per country key (countryCounts), as the country pages read them. */
    public final Map channelCounts;

    public CatalogState(int totalChannels, int availableChannels, Map countryCounts, Map categoryCounts,
            long generatedAt, String remoteRevision, boolean complete) {
        this.totalChannels = totalChannels;
        this.availableChannels = availableChannels;
        this.countryCounts = countryCounts;
        this.categoryCounts = categoryCounts;
        this.generatedAt = generatedAt;
        this.remoteRevision = remoteRevision;
        this.complete = complete;
        this.primaryMap = countryCounts;
        this.secondaryMap = categoryCounts;
        this.selectedIndex = availableChannels;
        this.ready = totalChannels > 0;
        this.channelCounts = countryCounts;
    }

    /**
     * The Kotlin default-argument form: null maps are empty, and mask bits 16, 32 and 64 leave
     * generatedAt 0, the revision "" and complete false.
     */
    public CatalogState(int totalChannels, int availableChannels, Map countryCounts, Map categoryCounts, int mask) {
        this(totalChannels, availableChannels, countryCounts == null ? Collections.emptyMap() : countryCounts,
                categoryCounts == null ? Collections.emptyMap() : categoryCounts, 0L, "", false);
    }

    /** The number of channels indexed: the playable ones. */
    public int getIndexedCount() {
        return availableChannels;
    }

    /** The state of a loaded channel list: playable channels counted per country and per category. */
    public static CatalogState of(List channels) {
        Map countries = new HashMap();
        Map categories = new HashMap();
        int available = 0;
        for (Object element : channels) {
            Channel channel = (Channel) element;
            if (!channel.isPlayable()) {
                continue;
            }
            available++;
            String country = ShardCatalog.normalizeKey(channel.country);
            Integer countryCount = (Integer) countries.get(country);
            countries.put(country, countryCount == null ? 1 : countryCount + 1);
            String category = ShardCatalog.normalizeKey(channel.category);
            Integer categoryCount = (Integer) categories.get(category);
            categories.put(category, categoryCount == null ? 1 : categoryCount + 1);
        }
        return new CatalogState(channels.size(), available, countries, categories, System.currentTimeMillis(), "", false);
    }
}
