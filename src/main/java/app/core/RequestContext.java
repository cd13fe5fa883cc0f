package app.core;

/** The media item of one ad or preloaded source: its id and URI. */
public final class RequestContext {
    public final String id;
    public final String uri;

    public RequestContext(String id, String uri) {
        this.id = id;
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestContext)) return false;
        RequestContext o = (RequestContext) other;
        return ObjectUtils.equalsNullable(id, o.id) && ObjectUtils.equalsNullable(uri, o.uri);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, uri);
    }
}
