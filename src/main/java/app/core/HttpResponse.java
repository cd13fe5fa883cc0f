package app.core;

/** A fetched page: its UTF-8 body and its cookies as one "name=value; name=value" string. */
public final class HttpResponse {
    public final String body;
    public final String cookies;

    public HttpResponse(String body, String cookies) {
        this.body = body;
        this.cookies = cookies;
    }
}
