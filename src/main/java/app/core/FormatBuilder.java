package app.core;

/** Builds a media format (media3's Format.Builder); holds the values set so far. */
public final class FormatBuilder {
    public Metadata metadata;
}
