package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** HTTP request headers (name to value) sent with playlist and segment requests. */
public class RequestHeaders extends LinkedHashMap<String, String> {
    public RequestHeaders() {
    }

    public RequestHeaders(Map<String, String> headers) {
        super(headers);
    }

    @Override
    public HeaderEntries entrySet() {
        return new HeaderEntries(super.entrySet());
    }
}
