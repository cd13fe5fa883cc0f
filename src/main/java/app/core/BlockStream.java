package app.core;

/** A value stream reading from a block, by kind. */
public final class BlockStream implements ValueStream {
    public final Block block;
    public final int kind;

    public BlockStream(Block block, int kind) {
        this.block = block;
        this.kind = kind;
    }
}
