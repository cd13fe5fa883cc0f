package app.core;

/** {@link LineTrimmer} under the name HlsPlaylists (map lines) uses; INSTANCE is LineTrimmer's. */
public final class MapLineMapper extends LineTrimmer {
    private MapLineMapper() {
    }
}
