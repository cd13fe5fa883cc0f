/*
 * Holds one MP4 mdta metadata entry as a value. Equality and hashing cover all four fields, and
 * the byte array is compared by content.
 */
package app.core;

import java.util.Arrays;

/** A metadata entry from an MP4 mdta box: key, value bytes, locale and type indicators. */
public final class MdtaMetadataEntry implements MetadataEntry {
    public final String key;
    public final byte[] value;
    public final int localeIndicator;
    public final int typeIndicator;

    public MdtaMetadataEntry(String key, byte[] value, int localeIndicator, int typeIndicator) {
        this.key = key;
        this.value = value;
        this.localeIndicator = localeIndicator;
        this.typeIndicator = typeIndicator;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MdtaMetadataEntry)) {
            return false;
        }
        MdtaMetadataEntry e = (MdtaMetadataEntry) other;
        // key must be non-null here and in hashCode. The value arrays compare element by element,
        // not by reference.
        return key.equals(e.key) && Arrays.equals(value, e.value) && localeIndicator == e.localeIndicator
                && typeIndicator == e.typeIndicator;
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields equals checks, so equal entries always hash alike.
        return ((key.hashCode() * 31 + Arrays.hashCode(value)) * 31 + localeIndicator) * 31 + typeIndicator;
    }

    @Override
    public String toString() {
        // Only the key is shown; the value bytes and indicators are left out.
        return "mdta: key=" + key;
    }
}
