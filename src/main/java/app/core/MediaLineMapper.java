package app.core;

/** {@link LineTrimmer} under the name HlsPlaylists (media lines) uses; INSTANCE is LineTrimmer's. */
public final class MediaLineMapper extends LineTrimmer {
    private MediaLineMapper() {
    }
}
