package app.core;

import java.util.ArrayList;

/** The sources a player was given, in the order it got them: each source's URL and request headers. */
public final class ChannelEntryList extends ArrayList<HeaderedUrl> {
}
