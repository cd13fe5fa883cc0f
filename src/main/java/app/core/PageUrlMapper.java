package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Maps a script (kind 0) or iframe (kind 1) src match to the cleaned URL resolved against the
 * page URL, or null when it cannot be resolved.
 */
public final class PageUrlMapper implements Function1 {
    public final ChannelSource source;
    public final String pageUrl;
    public final int kind;

    public PageUrlMapper(ChannelSource source, String pageUrl, int kind) {
        this.source = source;
        this.pageUrl = pageUrl;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object match) {
        String raw = (String) ((RegexMatch) match).groupValues().get(1);
        return ChannelSource.resolveUrl(pageUrl, ChannelSource.cleanUrl(raw));
    }
}
