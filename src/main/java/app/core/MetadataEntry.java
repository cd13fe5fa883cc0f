package app.core;

/** One entry of a media Metadata (media3's Metadata.Entry). */
public interface MetadataEntry {
}
