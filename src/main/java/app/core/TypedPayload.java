/*
 * A Typed wrapper around a SourceFormat. Its getType always returns the same fixed constant.
 */
package app.core;

public final class TypedPayload implements Typed {
    public final SourceFormat owner;

    public TypedPayload(SourceFormat format) {
        this.owner = format;
    }

    @Override
    public final int getType() {
        return 1718776947;
    }
}
