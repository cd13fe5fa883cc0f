/*
 * Immutable pair of horizontal scale and skew for text, compared by exact value.
 */
package app.core;

public final class TextGeometricTransform {
    /**
     * Shared identity transform: a scale of 1 and zero skew leave text unchanged.
     */
    public static final TextGeometricTransform DEFAULT = new TextGeometricTransform(1.0f, 0.0f);
    public final float scaleX;
    public final float skewX;

    public TextGeometricTransform(float f, float f2) {
        this.scaleX = f;
        this.skewX = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextGeometricTransform)) {
            return false;
        }
        TextGeometricTransform textGeometricTransform = (TextGeometricTransform) obj;
        // Both fields are compared with primitive float equality, with no tolerance.
        return this.scaleX == textGeometricTransform.scaleX && this.skewX == textGeometricTransform.skewX;
    }

    @Override
    public final int hashCode() {
        // The hash is scaleX's hash times 31 plus skewX's hash, over the same two fields that
        // equals compares.
        return Float.hashCode(this.skewX) + (Float.hashCode(this.scaleX) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextGeometricTransform(scaleX=");
        sb.append(this.scaleX);
        sb.append(", skewX=");
        return KeyBuilder.appendAndClose(sb, this.skewX, ')');
    }
}
