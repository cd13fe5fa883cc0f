package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** The consent service's answer, as parsed values; empty when nothing could be fetched. */
public class CmpResponse {
    public final Map<String, Object> values;

    public CmpResponse() {
        this(new LinkedHashMap<>());
    }

    public CmpResponse(Map<String, Object> values) {
        this.values = values;
    }
}
