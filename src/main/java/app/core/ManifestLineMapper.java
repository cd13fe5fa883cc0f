package app.core;

/** {@link LineTrimmer} under the name ChannelSource.inspectManifest uses; INSTANCE is LineTrimmer's. */
public final class ManifestLineMapper extends LineTrimmer {
    private ManifestLineMapper() {
    }
}
