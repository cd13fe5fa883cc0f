package app.core;

/** {@link LineTrimmer} under the name HlsPlaylists (variant lines) uses; INSTANCE is LineTrimmer's. */
public final class VariantLineMapper extends LineTrimmer {
    private VariantLineMapper() {
    }
}
