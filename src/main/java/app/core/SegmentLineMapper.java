package app.core;

/** {@link LineTrimmer} under the name HlsPlaylists (segment lines) uses; INSTANCE is LineTrimmer's. */
public final class SegmentLineMapper extends LineTrimmer {
    private SegmentLineMapper() {
    }
}
