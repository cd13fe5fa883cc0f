package app.core;

import java.util.Set;

/** The channel rules store as the shard catalog uses it (CatalogDatabase): resolves a channel before it is stored. */
public interface FeedFilter {
    /** The Arab League country codes. */
    Set arabCountryCodes = CatalogDatabase.arabCountryCodes;

    /** The channel after the rules (blocked URLs removed, country resolved), or null to drop it. */
    Channel lookup(Channel channel);
}
