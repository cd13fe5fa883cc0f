package app.core;

/** Maps a request to the URL string that is sent. */
public final class RequestMapper {
    public static final RequestMapper INSTANCE = new RequestMapper();

    private RequestMapper() {
    }

    public String map(Request request) {
        return request.url;
    }
}
