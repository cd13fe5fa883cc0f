package app.core;

/** A media format (media3's Format) built from a {@link FormatBuilder}: its metadata and sample offset. */
public final class Format {
    public final Metadata metadata;
    public final long subsampleOffsetUs;

    public Format(FormatBuilder builder) {
        this.metadata = builder.metadata;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
    }

    /** A builder holding this format's values. */
    public FormatBuilder buildUpon() {
        FormatBuilder builder = new FormatBuilder();
        builder.metadata = metadata;
        builder.subsampleOffsetUs = subsampleOffsetUs;
        return builder;
    }
}
