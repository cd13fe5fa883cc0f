package app.core;

import java.util.List;

/** Channels read from the catalog index (a country, pinned or selected channels, a search), with the index state and a status line. */
public final class ChannelResult implements LoadedChannels {
    public final List channels;
    public final CatalogIndex state;
    public final String message;

    public ChannelResult(List channels, CatalogIndex state, String message) {
        this.channels = channels;
        this.state = state;
        this.message = message;
    }

    @Override
    public List getChannels() {
        return channels;
    }
}
