/*
 * Base for record cursors that also carry an index within a sequence and ask subclasses whether
 * more records follow. The superclass receives the fixed value 1 after the data spec.
 */
package app.core;

public abstract class CursorBase extends RecordCursor {

    public final long index;

    public abstract boolean hasNext();

    public CursorBase(DataSource dataSource, DataSpec dataSpec, Format format, int selectionFlags, Object selectionData, long startPosition, long endPosition, long index) {
        super(dataSource, dataSpec, 1, format, selectionFlags, selectionData, startPosition, endPosition);
        // Calling getClass forces a NullPointerException at construction when format is null.
        format.getClass();
        this.index = index;
    }

    public long nextIndex() {
        // An index of -1 means the position is unknown and stays -1; otherwise the next index is
        // one more, so 5 gives 6.
        return index != -1 ? index + 1 : -1;
    }
}
