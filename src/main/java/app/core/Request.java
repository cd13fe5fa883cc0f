package app.core;

/** A request for a URL. */
public final class Request {
    public final String url;

    public Request(String url) {
        this.url = url;
    }
}
