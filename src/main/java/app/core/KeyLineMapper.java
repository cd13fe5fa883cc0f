package app.core;

/** {@link LineTrimmer} under the name HlsPlaylists (key lines) uses; INSTANCE is LineTrimmer's. */
public final class KeyLineMapper extends LineTrimmer {
    private KeyLineMapper() {
    }
}
