package app.core;

/** An object whose value lives in records (Compose's StateObject). */
public interface StateObject {
    LinkedNode getFirstStateRecord();

    void setFirstStateRecord(LinkedNode record);

    default LinkedNode mergeRecords(LinkedNode previous, LinkedNode current, LinkedNode applied) {
        return null;
    }

    /** Whether a composition read this object; the stand-in treats every state as read. */
    default boolean isReadIn(int readerKind) {
        return true;
    }
}
