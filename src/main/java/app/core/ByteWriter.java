package app.core;

/** A node of a linked stack: the value and the node below it (next). */
public final class ByteWriter {
    public final int kind;
    public final Object next;
    public final Object value;

    public ByteWriter(int kind, Object next, Object value) {
        this.kind = kind;
        this.next = next;
        this.value = value;
    }
}
