package app.core;

/** Builds a media format (media3's Format.Builder); holds the values set so far. */
public final class FormatBuilder {
    public Metadata metadata;
    /** The offset added to sample timestamps, or Long.MAX_VALUE for none (media3's OFFSET_SAMPLE_RELATIVE). */
    public long subsampleOffsetUs = Long.MAX_VALUE;
}
