package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Maps a regex match whose group 1 is a (possibly relative) URL to the cleaned URL resolved
 * against baseUrl, or null when it cannot be resolved (kinds 8 to 10: the three extractors).
 */
public final class SourceUrlMapper implements Function1 {
    public final ChannelSource source;
    public final String baseUrl;
    public final int kind;

    public SourceUrlMapper(ChannelSource source, String baseUrl, int kind) {
        this.source = source;
        this.baseUrl = baseUrl;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object match) {
        String raw = (String) ((RegexMatch) match).groupValues().get(1);
        return ChannelSource.resolveUrl(baseUrl, ChannelSource.cleanUrl(raw));
    }
}
