package app.core;

/** A stack of call frames over one slot array: each frame's locals start at its base below slotTop. */
public final class FrameStack {
    /** One frame: where its slots start. */
    public static final class Frame {
        public int base;

        public Frame(int base) {
            this.base = base;
        }
    }

    public Object[] slots;
    public int slotTop;
    public Frame[] frames;
    public int frameCount;

    public FrameStack(int slotCapacity, int frameCapacity) {
        this.slots = new Object[slotCapacity];
        this.frames = new Frame[frameCapacity];
    }
}
