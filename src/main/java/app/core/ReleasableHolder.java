package app.core;

/** Holds a handle that is released when the holder is done. */
public final class ReleasableHolder {
    /** Something with resources to release. */
    public interface Handle {
        void release();
    }

    public final Handle handle;

    public ReleasableHolder(Handle handle) {
        this.handle = handle;
    }
}
