package app.core;

import java.nio.ByteBuffer;

public final class CodepointTable {
    /**
     * One FlatItem per thread is reused by every lookup. A later setupLookup call on the same
     * thread overwrites the item, so do not hold it across calls.
     */
    public static final ThreadLocal BUFFER_CACHE = new ThreadLocal();
    public volatile int lookupCache = 0;
    public final LoadControlBuilder table;
    public final int tableOffset;

    public CodepointTable(LoadControlBuilder table, int field) {
        this.table = table;
        this.tableOffset = field;
    }

    public final int getCodepoint(int offset) {
        FlatTable resultTable = setupLookup();
        int fieldOffset = resultTable.fieldOffset(16);
        if (fieldOffset != 0) {
            ByteBuffer src = (ByteBuffer) resultTable.buffer;
            int vectorPos = fieldOffset + resultTable.pos;
            // The field holds a relative offset to a length-prefixed vector of 4-byte ints.
            // Element i is at vectorStart + 4 + 4*i, and the index is not checked against the
            // length.
            return src.getInt(offset * 4 + (src.getInt(vectorPos) + vectorPos + 4));
        }
        // An absent field reads as 0, not as an error.
        return 0;
    }

    /** Points the per-thread item at this entry of the metadata list. */
    public final FlatItem setupLookup() {
        ThreadLocal threadLocal = BUFFER_CACHE;
        FlatItem item = (FlatItem) threadLocal.get();
        if (item == null) {
            item = new FlatItem();
            threadLocal.set(item);
        }
        FlatTable list = (FlatList) this.table.metadataList;
        int listOffset = list.fieldOffset(6);
        if (listOffset != 0) {
            int listPos = listOffset + list.pos;
            int vectorStart = ((ByteBuffer) list.buffer).getInt(listPos) + listPos + 4;
            // Vector elements are offsets relative to their own position, hence the addition of
            // elementPos.
            int elementPos = (this.tableOffset * 4) + vectorStart;
            int tablePos = ((ByteBuffer) list.buffer).getInt(elementPos) + elementPos;
            ByteBuffer byteBuffer = (ByteBuffer) list.buffer;
            item.buffer = byteBuffer;
            if (byteBuffer != null) {
                item.pos = tablePos;
                // The table starts with a signed offset back to its vtable, and the vtable's first
                // short is its size.
                item.vtablePos = tablePos - byteBuffer.getInt(tablePos);
                item.vtableSize = ((ByteBuffer) item.buffer).getShort(item.vtablePos);
                return item;
            }
            // With no buffer, the item is reset so stale positions from an earlier lookup are not
            // reused.
            item.pos = 0;
            item.vtablePos = 0;
            item.vtableSize = 0;
        }
        return item;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        FlatTable resultTable = setupLookup();
        int fieldOffset = resultTable.fieldOffset(4);
        sb.append(Integer.toHexString(fieldOffset != 0 ? ((ByteBuffer) resultTable.buffer).getInt(fieldOffset + resultTable.pos) : 0));
        sb.append(", codepoints:");
        FlatTable resultTable2 = setupLookup();
        int fieldOffset2 = resultTable2.fieldOffset(16);
        int count = 0;
        if (fieldOffset2 != 0) {
            ByteBuffer src = (ByteBuffer) resultTable2.buffer;
            int vectorPos = fieldOffset2 + resultTable2.pos;
            count = src.getInt(src.getInt(vectorPos) + vectorPos);
        }
        for (int i = 0; i < count; i++) {
            sb.append(Integer.toHexString(getCodepoint(i)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
