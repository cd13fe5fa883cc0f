package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Orders channel lists: by the rank ORDER gives a country code (unranked last), then by channel number. */
public final class ChannelSorter {
    /** Country code to rank; empty here, so lists are in channel-number order. */
    public static final Map ORDER = Collections.emptyMap();

    private ChannelSorter() {
    }

    /** A new list of the channels in order; equal keys keep their input order. */
    public static ArrayList sort(List channels) {
        ArrayList sorted = new ArrayList(channels);
        sorted.sort((a, b) -> {
            Channel first = (Channel) a;
            Channel second = (Channel) b;
            int byRank = Integer.compare(rank(first), rank(second));
            return byRank != 0 ? byRank : Integer.compare(first.number, second.number);
        });
        return sorted;
    }

    private static int rank(Channel channel) {
        Object rank = ORDER.get(channel.countryCode);
        return rank instanceof Number ? ((Number) rank).intValue() : Integer.MAX_VALUE;
    }
}
