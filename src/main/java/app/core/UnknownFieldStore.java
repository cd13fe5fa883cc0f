/*
 * Holds fields as parallel tags and values arrays, each tag packing fieldNumber << 3 with a
 * three-bit wire type that fixes the value's class. storeField appends to a mutable store, growing
 * both arrays together through ensureCapacity. getSerializedSize computes and caches the
 * protobuf-encoded length, and writeTo emits the same fields through a ProtoWriter, recursing into
 * nested stores for groups. equals and hashCode look only at the first count entries.
 */
package app.core;

import java.util.Arrays;

public final class UnknownFieldStore {
    /**
     * Shared store with no fields; it is immutable, so storeField on it is rejected.
     */
    public static final UnknownFieldStore EMPTY;
    public int count;
    public boolean isMutable;
    /**
     * -1 means not yet computed; getSerializedSize caches its total here.
     */
    public int memoizedSize = -1;
    public int[] tags;
    public Object[] values;

    static {
        int[] noTags = new int[0];
        Object[] noValues = new Object[0];
        EMPTY = new UnknownFieldStore(0, noTags, noValues, false);
    }

    public UnknownFieldStore(int count, int[] tags, Object[] values, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.isMutable = isMutable;
    }

    public static UnknownFieldStore newInstance() {
        // Mutable store starting with room for 8 fields.
        return new UnknownFieldStore(0, new int[8], new Object[8], true);
    }

    public final int getSerializedSize() {
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        for (int index = 0; index < this.count; index++) {
            int tag = this.tags[index];
            // Tag 0x0A, for example, gives field number 1 and wire type 2.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType == 0) {
                size += ProtoWriter.uint64Size(((Long) this.values[index]).longValue()) + ProtoWriter.uint32Size(fieldNumber << 3);
            } else if (wireType != 1) {
                // The wire-type bits are left out of the tag value because three low bits never
                // change a varint's byte count.
                int tagValue = fieldNumber << 3;
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 5) {
                            // Wire types 4, 6 and 7 have no encoding here and throw.
                            throw new IllegalStateException(new WireTypeError());
                        }
                        ((Integer) this.values[index]).getClass();
                        size += ProtoWriter.uint32Size(tagValue) + 4;
                    } else {
                        // A group is framed by a start and an end tag
                        size += (ProtoWriter.uint32Size(tagValue) + ProtoWriter.uint32Size(tagValue)) + ((UnknownFieldStore) this.values[index]).getSerializedSize();
                    }
                } else {
                    ByteData bytes = (ByteData) this.values[index];
                    int tagSize = ProtoWriter.uint32Size(tagValue);
                    int length = bytes.size();
                    size = SizeMath.lengthDelimited(length, length, tagSize, size);
                }
            } else {
                ((Long) this.values[index]).getClass();
                // A fixed64 field costs its tag plus 8 bytes.
                size = ProtoWriter.uint32Size(fieldNumber << 3) + 8 + size;
            }
        }
        this.memoizedSize = size;
        return size;
    }

    public final void storeField(int tag, Object value) {
        // Immutable stores such as EMPTY cannot take new fields.
        if (!this.isMutable) {
            MutationGuard.reject();
            return;
        }
        ensureCapacity(this.count + 1);
        int[] tags = this.tags;
        int position = this.count;
        tags[position] = tag;
        this.values[position] = value;
        this.count = position + 1;
    }

    public final void writeTo(PortalConfigParser portalConfigParser) throws WriteFailure {
        // Output must be a ProtoWriter, or the cast throws ClassCastException.
        ProtoWriter writer = (ProtoWriter) portalConfigParser.output;
        int fieldCount = this.count;
        if (fieldCount != 0) {
            for (int index = 0; index < fieldCount; index++) {
                int tag = this.tags[index];
                Object value = this.values[index];
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType == 0) {
                    writer.writeUInt64(fieldNumber, ((Long) value).longValue());
                } else if (wireType == 1) {
                    writer.writeFixed64(fieldNumber, ((Long) value).longValue());
                } else if (wireType == 2) {
                    writer.writeBytes(fieldNumber, (ByteData) value);
                } else if (wireType == 3) {
                    // A group is written as a type-3 start tag, the nested fields, then a type-4
                    // end tag with the same field number.
                    writer.writeTag(fieldNumber, 3);
                    ((UnknownFieldStore) value).writeTo(portalConfigParser);
                    writer.writeTag(fieldNumber, 4);
                } else {
                    if (wireType != 5) {
                        // An unknown wire type is reported and ends the write, so later fields are
                        // not written.
                        ErrorReporter.report(new WireTypeError());
                        return;
                    }
                    writer.writeFixed32(fieldNumber, ((Integer) value).intValue());
                }
            }
        }
    }

    public final void ensureCapacity(int minCapacity) {
        int[] tags = this.tags;
        if (minCapacity > tags.length) {
            int currentCount = this.count;
            int half = currentCount / 2;
            int grown = currentCount + half;
            // Grows to the larger of minCapacity and 1.5 times count, but at least 8: count 8 with
            // minCapacity 9 gives 12, and count 2 with minCapacity 3 gives 8.
            if (grown >= minCapacity) {
                minCapacity = grown;
            }
            if (minCapacity < 8) {
                minCapacity = 8;
            }
            this.tags = Arrays.copyOf(tags, minCapacity);
            this.values = Arrays.copyOf(this.values, minCapacity);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof UnknownFieldStore)) {
            UnknownFieldStore other = (UnknownFieldStore) obj;
            int fieldCount = this.count;
            if (fieldCount == other.count) {
                int[] tags = this.tags;
                int[] otherTags = other.tags;
                // Entries past count are ignored, so stores with different array capacities can
                // still be equal.
                for (int index = 0; index < fieldCount; index++) {
                    if (tags[index] != otherTags[index]) {
                        return false;
                    }
                }
                Object[] values = this.values;
                Object[] otherValues = other.values;
                int valueCount = this.count;
                for (int index = 0; index < valueCount; index++) {
                    // Values are compared with equals, so a null value here throws
                    // NullPointerException.
                    if (!values[index].equals(otherValues[index])) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int fieldCount = this.count;
        int[] tags = this.tags;
        int tagsHash = 17;
        for (int index = 0; index < fieldCount; index++) {
            tagsHash = (tagsHash * 31) + tags[index];
        }
        // 527 is 17 * 31, the count folded into a seed of 17; an empty store hashes to (527 * 31 +
        // 17) * 31 + 17 = 506991.
        int prefix = (((fieldCount + 527) * 31) + tagsHash) * 31;
        Object[] values = this.values;
        int valueCount = this.count;
        int valuesHash = 17;
        for (int index = 0; index < valueCount; index++) {
            valuesHash = (valuesHash * 31) + values[index].hashCode();
        }
        return prefix + valuesHash;
    }
}
