package app.core;

import java.util.List;

/** A channel list read from the catalog index. */
public interface LoadedChannels {
    List getChannels();
}
