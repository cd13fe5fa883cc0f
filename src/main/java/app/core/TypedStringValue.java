/*
 * Wraps a single string and always reports the same constant type code.
 */
package app.core;

public final class TypedStringValue implements Typed {
    public final String value;

    public TypedStringValue(String str) {
        this.value = str;
    }

    @Override // app.core.Typed
    public final int getType() {
        return 1852994675;
    }
}
