package app.core;

import kotlin.jvm.functions.Function1;

/** Maps a playlist tag line to its URI attribute resolved against the playlist's URL (kind 10). */
public final class UrlResolver implements Function1 {
    public final ManifestResponse response;
    public final int kind;

    public UrlResolver(ManifestResponse response, int kind) {
        this.response = response;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object line) {
        String uri = HlsPlaylists.extractAttribute((String) line, "URI");
        return HlsPlaylists.resolveUrl(response.url, uri);
    }
}
