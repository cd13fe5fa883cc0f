package app.core;

/** A mutable reference (kind tells the user apart); the open helper keeps its database wrapper here. */
public final class RefHolder {
    public final int kind;
    public Object value;

    public RefHolder(int kind) {
        this.kind = kind;
    }
}
