package app.core;

import java.util.Map;

/** Request headers kept for one delivery URL prefix until expires (ms). */
public final class CachedHeaders {
    public final Map<String, String> headers;
    public final long expires;
    public final String prefix;

    public CachedHeaders(Map<String, String> headers, long expires, String prefix) {
        this.headers = headers;
        this.expires = expires;
        this.prefix = prefix;
    }
}
