package app.core;

import java.util.Arrays;

/** Metadata of a media stream (media3's Metadata): its entries and the time it applies from. */
public final class Metadata {
    public final MetadataEntry[] entries;
    /** The presentation time in microseconds, or C.TIME_UNSET. */
    public final long presentationTimeUs;

    public Metadata(MetadataEntry... entries) {
        this(-9223372036854775807L, entries);
    }

    public Metadata(long presentationTimeUs, MetadataEntry... entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }

    /** This metadata with entries appended; this one when there are none. */
    public Metadata withAppendedEntries(MetadataEntry... more) {
        if (more.length == 0) {
            return this;
        }
        MetadataEntry[] all = Arrays.copyOf(entries, entries.length + more.length);
        System.arraycopy(more, 0, all, entries.length, more.length);
        return new Metadata(presentationTimeUs, all);
    }

    /** This metadata with the entries of other appended; this one when other is null. */
    public Metadata withAppendedMetadata(Metadata other) {
        return other == null ? this : withAppendedEntries(other.entries);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Metadata && Arrays.equals(entries, ((Metadata) other).entries)
                && presentationTimeUs == ((Metadata) other).presentationTimeUs;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(entries) * 31 + Long.hashCode(presentationTimeUs);
    }
}
