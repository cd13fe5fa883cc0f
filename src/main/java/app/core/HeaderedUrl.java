package app.core;

import java.util.LinkedHashMap;

/** A stream URL split from the request headers written after its '|' (Origin, User-Agent, Referer). */
public final class HeaderedUrl {
    public final String url;
    public final LinkedHashMap headers;

    public HeaderedUrl(String url, LinkedHashMap headers) {
        this.url = url;
        this.headers = headers;
    }
}
