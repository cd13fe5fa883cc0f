package app.core;

import java.util.Comparator;

/**
 * Orders a channel's candidate URLs best first: by scoreUrl plus the recent-failure penalty plus
 * the preferred-URL bonus of the {@link ChannelSource}, highest first.
 */
public final class ChannelUrlRanker implements Comparator {
    public final int kind;
    public final ChannelSource source;
    public final Channel channel;

    public ChannelUrlRanker(int kind, ChannelSource source, Channel channel) {
        this.kind = kind;
        this.source = source;
        this.channel = channel;
    }

    /** The rank of url for the channel. */
    public int score(String url) {
        return ChannelSource.scoreUrl(channel, url) + source.failurePenalty(channel.id, url)
                + source.preferenceBonus(channel.id, url);
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(score((String) b), score((String) a));
    }
}
