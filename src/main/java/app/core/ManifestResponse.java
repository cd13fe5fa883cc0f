package app.core;

/** A fetched playlist: its text and the URL it came from after redirects (the base for relative entries). */
public final class ManifestResponse {
    public final String content;
    public final String url;

    public ManifestResponse(String content, String url) {
        this.content = content;
        this.url = url;
    }
}
