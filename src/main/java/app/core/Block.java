package app.core;

/** A block over a source stream, by kind. */
public final class Block {
    public final Object source;
    public final Object extra;
    public final int kind;

    public Block(Object source, Object extra, int kind) {
        this.source = source;
        this.extra = extra;
        this.kind = kind;
    }
}
