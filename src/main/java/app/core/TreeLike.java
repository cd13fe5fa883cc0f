package app.core;

/** A node told of its size after layout and reset when its layout node is reused. */
public interface TreeLike {
    /** The measured size, packed as width in the high and height in the low 32 bits. */
    void setValue(long size);

    void reset();
}
