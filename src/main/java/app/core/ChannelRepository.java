package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/** The channel rules store: filters a channel list and merges duplicate feeds (CatalogDatabase implements it); as a FeedFilter it resolves single channels. */
public interface ChannelRepository extends FeedFilter {
    /** Channel ids the rules treat as known; this build ships none. */
    Set KNOWN_CHANNEL_IDS = Collections.emptySet();

    List mergeDuplicates(List channels);
}
